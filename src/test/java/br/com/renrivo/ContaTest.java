/*
 * Tests the account screen Conta. After a login it shows name, email and phone. Its logout clears
 * both login flags, so Home, brought back, offers Login again. An account with no addresses shows
 * an empty phone.
 */
package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import helpers.ApplicationHelper;

import org.junit.Test;

public class ContaTest extends ContaTestBase {

    @Test
    public void contaShowsAccountDataAndSairLogsOutSoHomeShowsLoginAgain() throws Exception {
        // entra(true) ticks keep-logged-in, which Conta then reports through isManterLogado.
        Home home = entra(true);
        Conta conta = conta(home);
        assertEquals("Usuário Teste", texto(conta, R.id.lblNome));
        assertEquals("teste@example.com", texto(conta, R.id.lblEmail));
        assertEquals("(31) 999990000", texto(conta, R.id.lblTelefone));
        assertTrue(ApplicationHelper.isManterLogado(conta));

        conta.findViewById(R.id.btnSair).performClick();
        // Logout answers asynchronously; Conta finishing marks that it is done.
        waitUntil("LogOut", conta::isFinishing);
        assertFalse(ApplicationHelper.isManterLogado(conta));
        assertFalse(ApplicationHelper.getLogado(conta));

        // Back on Home, which asks the service again with the ended session.
        logada.pause().stop().restart().start().resume();
        waitForService();
        assertEquals("Login", LogInTest.botaoConta(home));
    }

    /** The phone shown comes from the first address, which an account may not have. */
    @Test
    public void accountWithoutAddressesOpensWithoutPhone() throws Exception {
        Home home = entra(false);
        // Addresses are cleared after login but before Conta loads the account, so Conta receives
        // none.
        service.clearAddresses(LogInTest.EMAIL);
        Conta conta = conta(home);
        assertEquals("Usuário Teste", texto(conta, R.id.lblNome));
        assertEquals("", texto(conta, R.id.lblTelefone));
    }
}
