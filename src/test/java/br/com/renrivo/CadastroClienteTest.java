/*
 * Tests the sign-up screen CadastroCliente as opened by LogIn's register button. A valid form
 * registers, logs in and moves on to EnviarPedido with CEP, restaurant and group extras. An email
 * already known to the service gets the service's message and no login. Empty fields and
 * unaccepted terms get error backgrounds and no dialog. Leaving the CEP field either fills and
 * locks the address or says the CEP was not found. Finally, the terms and privacy links must open.
 * The helpers type values and wait on the service after each step that calls it.
 */
package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import helpers.ApplicationHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CadastroClienteTest extends HomeTestBase {

    /** CadastroCliente as LogIn's "Cadastrar" opens it. */
    private CadastroCliente abre(Intent paraLogIn) {
        LogIn login = Robolectric.buildActivity(LogIn.class, paraLogIn).setup().get();
        login.findViewById(R.id.btnCadastrar).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        // The class name is checked first, so a wrong destination fails here rather than at
        // buildActivity.
        assertEquals(CadastroCliente.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CadastroCliente.class, intent).setup().get();
    }

    private static EditText campo(CadastroCliente c, int id) {
        return (EditText) c.findViewById(id);
    }

    /** Types a CEP and leaves the field, then waits for GetCEPData. */
    private static void informaCep(CadastroCliente c, String cep) throws Exception {
        EditText txtCep = campo(c, R.id.txtCepCad);
        // The CEP field is focused before typing and focus then moves to the number field, so the
        // field is left as a user leaves it. Only after that focus change is the service awaited.
        txtCep.requestFocus();
        txtCep.setText(cep);
        campo(c, R.id.txtNumeroCad).requestFocus();
        waitForService();
    }

    private static void preenche(CadastroCliente c, String email) throws Exception {
        campo(c, R.id.txtNomeCad).setText("Maria Nova");
        campo(c, R.id.txtEmailCad).setText(email);
        campo(c, R.id.txtSenhaCad).setText("segredo");
        campo(c, R.id.txtFoneDDDCad).setText("31");
        campo(c, R.id.txtFoneCad).setText("988776655");
        // The CEP goes through informaCep, which waits for its lookup, so the address fields are
        // filled before the number is typed and the form is sent.
        informaCep(c, "30150200");
        campo(c, R.id.txtNumeroCad).setText("10");
        // Terms must be accepted or validation stops the send; the third test checks the error
        // drawable the button gets otherwise.
        c.findViewById(R.id.imgBtnAceitaTermos).performClick();
        c.findViewById(R.id.btnCadastrar).performClick();
        waitForService();
    }

    @Test
    public void validFormRegistersLogsInAndGoesWhereDirecionaSays() throws Exception {
        CadastroCliente c = abre(LogInTest.paraPedido());
        preenche(c, "maria@example.com");
        // Registration and login answer asynchronously, so the test polls until some activity was
        // started. peek leaves that intent in place for the getNextStartedActivity below.
        waitUntil("login", () -> shadowOf(c).peekNextStartedActivity() != null);
        assertEquals("Usuário cadastrado com sucesso!", ShadowToast.getTextOfLatestToast());
        assertTrue(ApplicationHelper.getLogado(c));
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals(EnviarPedido.class.getName(), next.getComponent().getClassName());
        assertEquals("30130010", next.getStringExtra("cep"));
        // codigoRestaurante is read as a short extra. Had it been stored with another type,
        // getShortExtra would return the default 0 instead of 101.
        assertEquals(101, next.getShortExtra("codigoRestaurante", (short) 0));
        assertEquals(2, next.getIntExtra("codigoGrupo", 0));
    }

    @Test
    public void registeredEmailShowsServiceErrorAndStays() throws Exception {
        CadastroCliente c = abre(new Intent().putExtra("direciona", "home"));
        // LogInTest.EMAIL is the test user the service already holds, so the service refuses this
        // registration.
        preenche(c, LogInTest.EMAIL);
        assertEquals("Este e-mail já está cadastrado.", ShadowToast.getTextOfLatestToast());
        // Staying means three things: not finishing, no login flag set, and no activity started.
        assertFalse(c.isFinishing());
        assertFalse(ApplicationHelper.getLogado(c));
        assertNull(shadowOf(c).getNextStartedActivity());
    }

    @Test
    public void blankFieldsAndUnacceptedTermsGetErrorLookAndNothingIsSent() throws Exception {
        CadastroCliente c = abre(new Intent().putExtra("direciona", "home"));
        // Only the name is filled, so it keeps the normal background while every other required
        // field gets the error one.
        campo(c, R.id.txtNomeCad).setText("Maria");
        c.findViewById(R.id.btnCadastrar).performClick();
        assertEquals(R.drawable.custom_textview_background, LogInTest.fundo(c, R.id.txtNomeCad));
        for (int id : new int[] {R.id.txtEmailCad, R.id.txtSenhaCad, R.id.txtCepCad, R.id.txtLogradouroCad,
                R.id.txtNumeroCad, R.id.txtBairroCad, R.id.txtCidadeCad, R.id.txtFoneDDDCad, R.id.txtFoneCad})
            assertEquals(R.drawable.custom_textview_error_background, LogInTest.fundo(c, id));
        ImageButton termos = (ImageButton) c.findViewById(R.id.imgBtnAceitaTermos);
        // getCreatedFromResId gives the drawable resource the terms button now shows.
        assertEquals(R.drawable.checkbtnbg_erro, shadowOf(termos.getDrawable()).getCreatedFromResId());
        // A failed validation must open no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void leavingCepFillsAndLocksAddressOrSaysNotFound() throws Exception {
        CadastroCliente c = abre(new Intent().putExtra("direciona", "home"));
        // An unknown CEP shows a toast and leaves the city editable.
        informaCep(c, "99999999");
        assertEquals("CEP não encontrado", ShadowToast.getTextOfLatestToast());
        assertTrue(campo(c, R.id.txtCidadeCad).isEnabled());

        // A found CEP fills city, street, district and state and disables all of them.
        informaCep(c, "30130010");
        assertEquals("Belo Horizonte", campo(c, R.id.txtCidadeCad).getText().toString());
        assertEquals("Rua Pernambuco", campo(c, R.id.txtLogradouroCad).getText().toString());
        assertEquals("Savassi", campo(c, R.id.txtBairroCad).getText().toString());
        Spinner uf = (Spinner) c.findViewById(R.id.spnUFCad);
        assertEquals("MG", uf.getSelectedItem().toString());
        assertFalse(uf.isEnabled());
        assertFalse(campo(c, R.id.txtCidadeCad).isEnabled());
        assertFalse(campo(c, R.id.txtLogradouroCad).isEnabled());
        assertFalse(campo(c, R.id.txtBairroCad).isEnabled());

        // A CEP that covers a whole city leaves street and district to the user.
        informaCep(c, "35460000");
        assertEquals("Brumadinho", campo(c, R.id.txtCidadeCad).getText().toString());
        assertTrue(campo(c, R.id.txtLogradouroCad).isEnabled());
        assertTrue(campo(c, R.id.txtBairroCad).isEnabled());
    }

    @Test
    public void termsAndPrivacyLinksOpen() throws Exception {
        CadastroCliente c = abre(new Intent().putExtra("direciona", "home"));
        TextView termos = (TextView) c.findViewById(R.id.Termos);
        // The terms text holds URLSpans. Calling onClick on the first span fires its ACTION_VIEW
        // intent the way a tap would.
        URLSpan[] links = ((Spanned) termos.getText()).getSpans(0, termos.length(), URLSpan.class);
        links[0].onClick(termos);
        Intent browser = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://app-service.example/termosUso.cfm"), browser.getData());

        // Privacy is a click on the view itself, and it opens the in-app PoliticaPrivacidade
        // screen rather than a browser.
        c.findViewById(R.id.Politicas).performClick();
        assertEquals(PoliticaPrivacidade.class.getName(),
                shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }
}
