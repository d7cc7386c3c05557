/*
 * Tests the saved-address list opened from Conta and its editor CadastroEndereco. A registered
 * account lists its one address, which opens filled and with its state fixed; saving an edit
 * updates that same row. A new address is filled from its CEP and added to the list. A list
 * restored with no loaded account finishes. Empty number, DDD or phone fields are marked and
 * nothing is sent. The tests that change addresses register their own account through cadastra, so
 * the shared test user keeps its data.
 */
package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TableLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EnderecosCadastradosTest extends ContaTestBase {

    /**
     * This is kept so that tests can pause and resume the list, after which it shows the service's
     * current addresses.
     */
    private ActivityController<EnderecosCadastrados> lista;

    private EnderecosCadastrados enderecos(Home home) throws Exception {
        Conta conta = conta(home);
        conta.findViewById(R.id.btnEnderecosCadastrados).performClick();
        lista = abre(conta, EnderecosCadastrados.class);
        return lista.get();
    }

    private static TableLayout tabela(Activity a) {
        return (TableLayout) a.findViewById(R.id.tableEnderecos);
    }

    private static void salva(CadastroEndereco c) throws Exception {
        c.findViewById(R.id.btnAtualizar).performClick();
        waitForService();
    }

    @Test
    public void tappedAddressOpensFilledWithItsStateFixedAndSavingUpdatesIt() throws Exception {
        EnderecosCadastrados e = enderecos(cadastra("conta.edita@example.com"));
        // cadastra registers exactly one address, so the list has one row.
        assertEquals(1, tabela(e).getChildCount());
        View row = tabela(e).getChildAt(0);
        assertEquals("Rua da Bahia", texto(row, R.id.lblTituloEndereco));
        // The row joins street, number, district, city, state and CEP in this order.
        assertEquals("Rua da Bahia, 10, Lourdes, Belo Horizonte - MG - 30150200", texto(row, R.id.lblEndereco));

        row.performClick();
        CadastroEndereco c = abre(e, CadastroEndereco.class).get();
        assertEquals("30150200", texto(c, R.id.txtCep));
        assertEquals("10", texto(c, R.id.txtNumero));
        assertEquals("31", texto(c, R.id.txtDDD));
        assertEquals("988776655", texto(c, R.id.txtTelefone));
        Spinner uf = (Spinner) c.findViewById(R.id.spnEstado);
        // The state spinner holds a single entry, MG, so the state cannot be changed while
        // editing.
        assertEquals(1, uf.getCount());
        assertEquals("MG", uf.getSelectedItem());
        assertFalse(c.findViewById(R.id.txtEndereco).isEnabled());

        digita(c, R.id.txtNumero, "20");
        salva(c);
        // As a new address the service would answer that this CEP is already saved.
        assertEquals("Endereço atualizado com sucesso.", ShadowToast.getTextOfLatestToast());
        // After pause and resume the same single row shows number 20; no second row was added.
        lista.pause().resume();
        assertEquals(1, tabela(e).getChildCount());
        assertEquals("Rua da Bahia, 20, Lourdes, Belo Horizonte - MG - 30150200",
                texto(tabela(e).getChildAt(0), R.id.lblEndereco));
    }

    @Test
    public void newAddressIsFilledFromItsCepAndAddedToTheList() throws Exception {
        EnderecosCadastrados e = enderecos(cadastra("conta.novo@example.com"));
        e.findViewById(R.id.btnCadastrarEndereco).performClick();
        CadastroEndereco c = abre(e, CadastroEndereco.class).get();
        // A new address opens with an empty CEP, unlike the edited one.
        assertEquals("", texto(c, R.id.txtCep));
        // As on sign-up, focus enters the CEP field and then leaves it for the number field before
        // the lookup is awaited.
        c.findViewById(R.id.txtCep).requestFocus();
        digita(c, R.id.txtCep, "30315000");
        c.findViewById(R.id.txtNumero).requestFocus();
        waitForService();
        assertEquals("Avenida dos Bandeirantes", texto(c, R.id.txtEndereco));
        assertEquals("Mangabeiras", texto(c, R.id.txtBairro));
        assertEquals("Belo Horizonte", texto(c, R.id.txtCidade));
        Spinner uf = (Spinner) c.findViewById(R.id.spnEstado);
        assertEquals("MG", uf.getSelectedItem());
        assertFalse(uf.isEnabled());

        digita(c, R.id.txtNumero, "2000");
        digita(c, R.id.txtDDD, "31");
        digita(c, R.id.txtTelefone, "977776666");
        salva(c);
        assertEquals("Endereço cadastrado com sucesso.", ShadowToast.getTextOfLatestToast());
        lista.pause().resume();
        // The new address comes after the registered one, at index 1.
        assertEquals(2, tabela(e).getChildCount());
        View row = tabela(e).getChildAt(1);
        assertEquals("Avenida dos Bandeirantes", texto(row, R.id.lblTituloEndereco));
        row.performClick();
        // Tapping the row passes its CEP to the editor in the cep extra.
        assertEquals("30315000", shadowOf(e).getNextStartedActivity().getStringExtra("cep"));
    }

    /** Android brings the screen back in a new process, where Conta has loaded no account yet. */
    @Test
    public void restoredWithoutTheAccountClosesBackToConta() throws Exception {
        Conta conta = conta(entra(false));
        conta.findViewById(R.id.btnEnderecosCadastrados).performClick();
        // Conta.model is static; nulling it leaves the restored screen without an account.
        Conta.model = null;
        ActivityController<EnderecosCadastrados> e = Robolectric.buildActivity(EnderecosCadastrados.class,
                shadowOf(conta).getNextStartedActivity()).create(new Bundle());
        assertTrue(e.get().isFinishing());
    }

    @Test
    public void missingNumberDddOrPhoneIsMarkedAndNothingIsSent() throws Exception {
        EnderecosCadastrados e = enderecos(entra(false));
        tabela(e).getChildAt(0).performClick();
        CadastroEndereco c = abre(e, CadastroEndereco.class).get();
        digita(c, R.id.txtNumero, "");
        // A single space counts as missing, as the DDD's error background shows.
        digita(c, R.id.txtDDD, " ");
        digita(c, R.id.txtTelefone, "");
        // Dialogs are counted before the clicks, so the last check shows none was added by either
        // click.
        int dialogs = ShadowDialog.getShownDialogs().size();
        c.findViewById(R.id.btnAtualizar).performClick();
        for (int id : new int[] {R.id.txtNumero, R.id.txtDDD, R.id.txtTelefone})
            assertEquals(R.drawable.custom_gray_edittext_error_background, LogInTest.fundo(c, id));

        digita(c, R.id.txtNumero, "1000");
        c.findViewById(R.id.btnAtualizar).performClick();
        // Once the number is filled, the next click clears its error while the DDD stays marked.
        assertEquals(R.drawable.custom_gray_edittext_background, LogInTest.fundo(c, R.id.txtNumero));
        assertEquals(R.drawable.custom_gray_edittext_error_background, LogInTest.fundo(c, R.id.txtDDD));
        // With fields still missing, no dialog opened across both clicks.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
