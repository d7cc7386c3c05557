package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import br.com.renrivo.ClientItensCesta;
import br.com.renrivo.ClientReorder;
import br.com.renrivo.ClientSendOrder;
import br.com.renrivo.Conta;

import models.MyAccountModels;
import models.OrderEndModels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The parsers of the account, login, registration, basket, checkout and reorder replies. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndOrderParsersTest {

    /** The parser hands "Pizza &amp; Cia" over as three pieces of text; each value keeps them all. */
    @Test
    public void textWithAnEscapedCharacterIsKeptWhole() throws Exception {
        // The entity stays escaped here, as it arrives in a reply. A parser that kept only the
        // last piece of text would give " Cia".
        String texto = "Pizza &amp; Cia";
        assertEquals("Pizza & Cia", GetMyAccountDataRepository.getMyAccountDataModel("<GetMyAccountDataResult>"
                + "<MinhaConta><ERROMENS>" + texto + "</ERROMENS></MinhaConta></GetMyAccountDataResult>")
                .getMinhaConta().getERROMENS());
        assertEquals("Pizza & Cia", OrderEndModelRepository.getOrderEndModel(
                "<GetOrderEndDataResult><NOMERESTAURANTE>" + texto + "</NOMERESTAURANTE></GetOrderEndDataResult>")
                .getNOMERESTAURANTE());
        assertEquals("Pizza & Cia", ReorderRepository.getReorderModel(
                "<ReorderResult><MESSAGE>" + texto + "</MESSAGE></ReorderResult>").getMESSAGE());
        assertEquals("Pizza & Cia", SaveDeviceTokenRepository.getOperationResponseModel(
                "<SaveDeviceTokenResult><ResponseMessage>" + texto + "</ResponseMessage></SaveDeviceTokenResult>")
                .getResponseMessage());
        assertEquals("Pizza & Cia", UserBasicAndOrderRepository.getUserBasicAndOrderModel(
                "<GetUserBasicAndOrderResponse><Message>" + texto + "</Message></GetUserBasicAndOrderResponse>")
                .getMessage());
        assertEquals("Pizza & Cia", RegisterUserRepository.getRegisterUser(
                "<RegisterUserResult><NOME>" + texto + "</NOME></RegisterUserResult>").getNOME());
    }

    /** An element that closes empty has no text, not the text of the element before it. */
    @Test
    public void emptyElementTakesNoTextOfThePreviousOne() throws Exception {
        // `ERROCAMPO` closes right after `NOME` held "Ana". A text buffer that is not cleared when
        // an element opens would report "Ana" here.
        assertEquals("", RegisterUserRepository.getRegisterUser(
                "<RegisterUserResult><NOME>Ana</NOME><ERROCAMPO></ERROCAMPO></RegisterUserResult>").getERROCAMPO());
        assertEquals("", UserBasicAndOrderRepository.getUserBasicAndOrderModel("<GetUserBasicAndOrderResponse>"
                + "<IsUserLoggedIn>true</IsUserLoggedIn><Message></Message></GetUserBasicAndOrderResponse>").getMessage());
    }

    /** An indented login reply gives the session id without the line break and spaces before it. */
    @Test
    public void indentedLoginReplyGivesTheBareSessionId() throws Exception {
        // The line break and indentation before `<SessionId>` reach the parser as text too. The
        // expected value is "abc123", not "\n  abc123".
        assertEquals("abc123", LogInRepository.getLogInModel("<LogInResult>\n"
                + "  <LOGADO>true</LOGADO>\n  <SessionId>abc123</SessionId>\n</LogInResult>").getSessionId());
    }

    /** A selected index after the order date is kept apart from it. */
    @Test
    public void schedulingKeepsOrderDateAndSelectedIndex() throws Exception {
        // The inner empty `AGENDAMENTO` has the same name as its block. The fields after it must
        // still land in the outer scheduling model.
        OrderEndModels.FinalizaPedidoRestauranteModelAgendamento agendamento = OrderEndModelRepository.getOrderEndModel(
                "<GetOrderEndDataResult><AGENDAMENTO><AGENDAMENTO></AGENDAMENTO><DATAPEDIDO>10/05/2024</DATAPEDIDO>"
                        + "<INDSELECIONADO>2</INDSELECIONADO></AGENDAMENTO></GetOrderEndDataResult>").getAGENDAMENTO();
        assertEquals("10/05/2024", agendamento.getDATAPEDIDO());
        // The index must hold only "2", with no date text carried into it, and the date must not
        // absorb the "2".
        assertEquals("2", agendamento.getINDSELECIONADO());
    }

    /** The new address of a save-address reply is read, its CEP into the CEP. */
    @Test
    public void newAddressKeepsItsFields() throws Exception {
        // The root here is `SaveAccountAddressResult`, yet the same parser reads it as it reads
        // `GetMyAccountDataResult`.
        MyAccountModels.MyAccountNewAddressModel novo = GetMyAccountDataRepository.getMyAccountDataModel(
                "<SaveAccountAddressResult><MinhaConta><NovoEnd><BAIRRO>Centro</BAIRRO><CEP>30130010</CEP>"
                        + "<ENDERECO>Rua da Bahia</ENDERECO></NovoEnd></MinhaConta></SaveAccountAddressResult>")
                .getMinhaConta().getNOVOEND();
        assertEquals("Centro", novo.getBAIRRO());
        assertEquals("30130010", novo.getCEP());
        assertEquals("Rua da Bahia", novo.getENDERECO());
    }

    /** Fields the orders block and the account block share go each to its own block. */
    @Test
    public void accountAndOrdersKeepTheirOwnSharedFields() throws Exception {
        // `PGORIGEM` occurs in both blocks with different values; only `MinhaConta` carries
        // `EXIBEPASSOS`.
        MyAccountModels.MyAccountModel model = GetMyAccountDataRepository.getMyAccountDataModel("<GetMyAccountDataResult>"
                + "<MeusPedidos><PGORIGEM>pedidos</PGORIGEM></MeusPedidos>"
                + "<MinhaConta><EXIBEPASSOS>true</EXIBEPASSOS><PGORIGEM>conta</PGORIGEM></MinhaConta>"
                + "</GetMyAccountDataResult>");
        assertEquals("pedidos", model.getMeusPedidos().getPGORIGEM());
        // `MeusPedidos` has no `EXIBEPASSOS` element, so it keeps false. The true of `MinhaConta`
        // must not leak into it.
        assertFalse(model.getMeusPedidos().isEXIBEPASSOS());
        assertEquals("conta", model.getMinhaConta().getPGORIGEM());
        assertTrue(model.getMinhaConta().isEXIBEPASSOS());
    }

    /** An empty number in a reply ends its handling like an unreadable reply, without a crash. */
    @Test
    public void emptyNumberDoesNotCrashTheReplyHandling() throws Exception {
        // The test has no assertion: it passes as long as none of the calls below throws.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each reply carries an empty element where a number is expected. Java's number parsing
        // rejects "", so the client must absorb that failure.
        new ClientReorder(activity).responseToModel("<ReorderResult><CODIGOFILIAL></CODIGOFILIAL></ReorderResult>");
        new ClientItensCesta(activity).responseToModel("<GetUserBasicAndOrderResponse><Message>ok</Message>"
                + "<Order><SUBTOTAL></SUBTOTAL></Order></GetUserBasicAndOrderResponse>");
        new ClientSendOrder(activity, null).responseToModel(
                "<SendOrderResult><ERRO>false</ERRO><PEDMINIMO></PEDMINIMO></SendOrderResult>");
        // `Conta` is only created, not set up, because `GetMyAccountClient` is an inner class and
        // needs just an outer instance.
        Conta conta = Robolectric.buildActivity(Conta.class).get();
        conta.new GetMyAccountClient(conta).responseToModel("<GetMyAccountDataResult><MinhaConta>"
                + "<INDENDERECOEDICAO></INDENDERECOEDICAO></MinhaConta></GetMyAccountDataResult>");
    }
}
