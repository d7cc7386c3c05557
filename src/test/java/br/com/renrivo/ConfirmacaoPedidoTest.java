/*
 * Tests the order confirmation screen opened after a cash order is sent from checkout. The screen
 * shows the order details and asks the service for the status again every 30 seconds while the
 * order is pending. It stops asking once the order is confirmed, and shows status 1 in green and
 * status 3 in red. Both back and its own button return to Home. Status is changed on the test
 * service directly, and time is advanced on the main looper so that service calls can be counted
 * through EnviarPedidoTest.chamadas.
 */
package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ConfirmacaoPedidoTest extends CardapioTestBase {

	/** An order sent from checkout (Dinheiro, Cantina Bella) and the confirmation it opens, loaded. */
	ActivityController<ConfirmacaoPedido> enviaPedido() throws Exception {
		// Reuses the checkout path, with one dish in the basket and the test user logged in.
		EnviarPedido checkout = abreCheckout(EnviarPedidoTest.CEP).get();
		EnviarPedidoTest.escolhe(checkout, R.id.spnFormaPagamento, "Dinheiro");
		checkout.findViewById(R.id.btnEnviarPedido).performClick();
		return espera(checkout, ConfirmacaoPedido.class);
	}

	static int numero(ConfirmacaoPedido tela) {
		// The order number label must hold a plain integer; anything else makes parseInt throw and
		// the test fail.
		return Integer.parseInt(texto(tela, R.id.lblNPedido));
	}

	@Test
	public void showsOrderAndFollowsStatusUntilConfirmed() throws Exception {
		ConfirmacaoPedido tela = enviaPedido().get();
		int numero = numero(tela);
		// A newly sent order holds status 0 on the service, which matches the awaiting text
		// checked next.
		assertEquals(0, service.orderStatus(numero));
		assertEquals("Pedido enviado ao restaurante. Aguardando confirmação.", texto(tela, R.id.lblStatusPedido));
		assertTrue(texto(tela, R.id.lblDataHoraPedido).matches("\\d\\d/\\d\\d/\\d{4} às \\d\\d:\\d\\dh"));
		assertEquals("40 a 60 min", texto(tela, R.id.lblTempoEntregaPedido));
		assertEquals("Cantina Bella", texto(tela, R.id.lblNomeRestaurantePedido));
		assertTrue(texto(tela, R.id.lblObsConfirmacaoPedido).startsWith("Pagamento: Dinheiro\n"));

		// Still pending: asked again 30 seconds later.
		service.setOrderStatus(numero, 2);
		// idleFor runs the timer the screen posted on the main looper; its service answer is then
		// awaited with waitForService.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		waitForService();
		assertEquals("Pedido recebido pelo restaurante.", texto(tela, R.id.lblStatusPedido));

		service.setOrderStatus(numero, 1);
		tela.findViewById(R.id.btnAtualizarPedido).performClick();
		waitForService();
		TextView status = tela.findViewById(R.id.lblStatusPedido);
		assertEquals("Pedido confirmado pelo restaurante.", status.getText().toString());
		assertEquals(Color.GREEN, status.getCurrentTextColor());
		// Confirmed: no more asking.
		int chamadas = EnviarPedidoTest.chamadas();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals(chamadas, EnviarPedidoTest.chamadas());

		// A manual refresh still works after the timer has stopped.
		service.setOrderStatus(numero, 3);
		tela.findViewById(R.id.btnAtualizarPedido).performClick();
		waitForService();
		assertEquals(Color.RED, ((TextView) tela.findViewById(R.id.lblStatusPedido)).getCurrentTextColor());

		// Back and btnVoltaBusca must each start Home.
		tela.onBackPressed();
		assertEquals(Home.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
		tela.findViewById(R.id.btnVoltaBusca).performClick();
		assertEquals(Home.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void refreshWhilePendingKeepsOneTimerThatStopsWhenLeavingAndRestartsOnReturn() throws Exception {
		ActivityController<ConfirmacaoPedido> controller = enviaPedido();
		controller.get().findViewById(R.id.btnAtualizarPedido).performClick();
		waitForService();
		int chamadas = EnviarPedidoTest.chamadas();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		waitForService();
		// The manual refresh must not add a second timer: 30 seconds later exactly one more call
		// is counted, not two.
		assertEquals(chamadas + 1, EnviarPedidoTest.chamadas());

		// While paused, 61 seconds pass with no call, so the timer is stopped.
		controller.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals(chamadas + 1, EnviarPedidoTest.chamadas());

		// After resume the next call comes once 30 more seconds have passed.
		controller.resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		waitForService();
		assertEquals(chamadas + 2, EnviarPedidoTest.chamadas());
	}
}
