package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import helpers.ApplicationHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A push message, as GCM delivers it to the app's receiver, posts a notification whose tap opens
 * the campaign screen (CampanhaPush) for the message's "idCampaign".
 */
public class CampanhaPushTest extends AppTestBase {

	/**
	 * Set by abre; the helpers below read the screen the last notification opened.
	 */
	private CampanhaPush tela;

	/** The message arrives; returns the notification's text and opens what its tap opens. */
	private String abre(String idCampaign, String message) {
		Context app = RuntimeEnvironment.getApplication();
		// The test sends the receive action itself, as GCM would deliver it, carrying the two
		// extras the receiver reads.
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
				.putExtra("idCampaign", idCampaign).putExtra("message", message));
		// Delivers the broadcast and lets the notification be posted before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Takes the first notification; each test posts only one.
		Notification notificacao = shadowOf(manager).getAllNotifications().get(0);
		// The PendingIntent's saved intent is what a tap would start; the test starts it itself.
		Intent intent = shadowOf(notificacao.contentIntent).getSavedIntent();
		assertEquals(CampanhaPush.class.getName(), intent.getComponent().getClassName());
		tela = Robolectric.buildActivity(CampanhaPush.class, intent).setup().get();
		return notificacao.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	private ImageView imagemCarregada() throws Exception {
		// The image loads in the background; only a BitmapDrawable with a bitmap counts as loaded.
		waitUntil("a imagem da campanha", () -> {
			ImageView img = tela.findViewById(R.id.imgCampanha);
			return img != null && img.getDrawable() instanceof BitmapDrawable
					&& ((BitmapDrawable) img.getDrawable()).getBitmap() != null;
		});
		return tela.findViewById(R.id.imgCampanha);
	}

	private void abriuHome() {
		Intent proxima = shadowOf(tela).getNextStartedActivity();
		assertEquals(Home.class.getName(), proxima.getComponent().getClassName());
	}

	@Test
	public void mostraAImagemDaCampanhaEOToqueLevaAHome() throws Exception {
		assertEquals("Pizza em dobro", abre("1", "Pizza em dobro"));
		imagemCarregada().performClick();
		abriuHome();
	}

	@Test
	public void voltarLevaAHome() throws Exception {
		abre("2", "Sushi");
		imagemCarregada();
		tela.onBackPressed();
		abriuHome();
	}

	@Test
	public void campanhaSemImagemVaiDiretoParaHome() throws Exception {
		// A message with no text shows the app's name.
		assertEquals("Pedidos", abre("3", null));
		// Campaign 3 has no image, so the screen moves to Home on its own; wait for that, not for
		// an image.
		waitUntil("a ida para Home", () -> shadowOf(tela).peekNextStartedActivity() != null);
		abriuHome();
	}

	/** Aberta por notificação, a chamada passa mesmo com a última conexão há mais de 30 minutos. */
	@Test
	public void campanhaIgnoraASessaoDe30Minutos() throws Exception {
		// 1 ms after the epoch puts the last connection far more than 30 minutes back.
		ApplicationHelper.saveLastConnectionTime(RuntimeEnvironment.getApplication(), 1L);
		abre("1", "Pizza em dobro");
		imagemCarregada();
	}
}
