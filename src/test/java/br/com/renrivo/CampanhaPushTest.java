package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import helpers.ApplicationHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The push campaign screen (CampanhaPush), opened by a notification with extra "idCampaign". */
public class CampanhaPushTest extends AppTestBase {

	private CampanhaPush tela;

	private void abre(int idCampaign) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampanhaPush.class).putExtra("idCampaign", idCampaign);
		tela = Robolectric.buildActivity(CampanhaPush.class, intent).setup().get();
	}

	private ImageView imagemCarregada() throws Exception {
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
		abre(1);
		imagemCarregada().performClick();
		abriuHome();
	}

	@Test
	public void voltarLevaAHome() throws Exception {
		abre(2);
		imagemCarregada();
		tela.onBackPressed();
		abriuHome();
	}

	@Test
	public void campanhaSemImagemVaiDiretoParaHome() throws Exception {
		abre(3);
		waitUntil("a ida para Home", () -> shadowOf(tela).peekNextStartedActivity() != null);
		abriuHome();
	}

	/** Aberta por notificação, a chamada passa mesmo com a última conexão há mais de 30 minutos. */
	@Test
	public void campanhaIgnoraASessaoDe30Minutos() throws Exception {
		ApplicationHelper.saveLastConectionTime(RuntimeEnvironment.getApplication(), 1L);
		abre(1);
		imagemCarregada();
	}
}
