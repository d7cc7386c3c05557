/*
 * Feeds hand-written reply XML to the repository parsers for the home, search, restaurant menu,
 * dish detail and push campaign replies, and checks the models they return. The cases cover text
 * split by an escaped character, a search address selection parsed before a restaurant entry that
 * uses the same ENDERECO element, and a second option item that has no price list. Each test
 * builds its XML inline, so the nesting in the strings is what the parsers must recognise.
 */
package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import models.GeneralModel;
import models.RestaurantModels;
import models.SERPModels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parsers of the home, search, menu, dish and campaign replies. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndMenuParsersTest {

    /** The parser hands "Pizza &amp; Cia" over as three pieces of text; each value keeps them all. */
    @Test
    public void textWithAnEscapedCharacterIsKeptWhole() throws Exception {
        // A value built from only the last piece would come out as " Cia", and from only the first
        // as "Pizza ". The full expected string shows that every piece was appended.
        String texto = "Pizza &amp; Cia";
        assertEquals("Pizza & Cia", GetHomeDataRepository.getHomeModel(
                "<GetHomeDataResult><TITLEPRINCIPAL>" + texto + "</TITLEPRINCIPAL></GetHomeDataResult>").getTITLEPRINCIPAL());
        assertEquals("Pizza & Cia", SERPRepository.getSERPModel(
                "<GetSERPDataResult><TITLEPRINCIPAL>" + texto + "</TITLEPRINCIPAL></GetSERPDataResult>").getTITLEPRINCIPAL());
        assertEquals("Pizza & Cia", RestaurantCardapioRepository.getCardapio(
                "<GetRestaurantDataResult><TEXTOPROMO>" + texto + "</TEXTOPROMO></GetRestaurantDataResult>").getTEXTOPROMO());
        assertEquals("Pizza & Cia", GetRestaurantMenuDetailRepository.getMenuDetailModel(
                "<GetRestaurantMenuDetailDataResult><Prato><DESCRICAOPRATO>" + texto + "</DESCRICAOPRATO></Prato>"
                        + "</GetRestaurantMenuDetailDataResult>").getPRATO().getDESCRICAOPRATO());
        // Here the escaped character sits inside a URL query, so the image link must reach the
        // model with a plain & between its two parameters.
        assertEquals("http://img.example/c.png?w=1&h=2", PushCampaignRepository.getPushCampaignModel(
                "<GetPushCampaignResult><Image>http://img.example/c.png?w=1&amp;h=2</Image></GetPushCampaignResult>").getImage());
    }

    /** An address selection before a restaurant: the selection is kept, the restaurant keeps its own address. */
    @Test
    public void addressSelectionAndRestaurantAddressStayApart() throws Exception {
        // ENDERECO appears both in the selection entry and in the restaurant's CADASTRO. The
        // asserts below check that each value lands in its own model and that the later one does
        // not overwrite the earlier.
        SERPModels.SERPModel model = SERPRepository.getSERPModel("<GetSERPDataResult>"
                + "<EnderecoSelecao><ENDERECO>Rua da Bahia, 1900</ENDERECO></EnderecoSelecao>"
                + "<DADOSRESTAURANTES><SERPModelDadosRestaurante><CADASTRO><BAIRRO>Centro</BAIRRO>"
                + "<ENDERECO>Avenida Afonso Pena, 800</ENDERECO></CADASTRO></SERPModelDadosRestaurante></DADOSRESTAURANTES>"
                + "</GetSERPDataResult>");

        List<GeneralModel.EnderecoSelecao> selecao = model.getENDERECOSELECAO();
        assertEquals(1, selecao.size());
        assertEquals("Rua da Bahia, 1900", selecao.get(0).getENDERECO());
        SERPModels.SERPModelDadosRestauranteCadastro cadastro = model.getDADOSRESTAURANTES().get(0).getCADASTRO();
        assertEquals("Centro", cadastro.getBAIRRO());
        assertEquals("Avenida Afonso Pena, 800", cadastro.getENDERECO());
    }

    /** An option item without a price list does not take the previous item's prices. */
    @Test
    public void optionItemWithoutPricesHasNoneOfThePreviousItem() throws Exception {
        // The first option item carries a price list with one value, 4,00, and the second has only
        // a title. A parser that reused its current list across items would hand the first item's
        // prices to the second.
        RestaurantModels.RestaurantModel model = RestaurantCardapioRepository.getCardapio("<GetRestaurantDataResult>"
                + "<GruposCompletos><RestaurantGrupo><Pratos><RestaurantPrato><Opcoes><RestaurantPratoOpcoes><Itens>"
                + "<RestaurantPratoOpcoesItem><ListaPrecoFormatado><OpcaoItemPreco><Value>4,00</Value></OpcaoItemPreco>"
                + "</ListaPrecoFormatado></RestaurantPratoOpcoesItem>"
                + "<RestaurantPratoOpcoesItem><TITULOVARIAVEL>Sem adicional</TITULOVARIAVEL></RestaurantPratoOpcoesItem>"
                + "</Itens></RestaurantPratoOpcoes></Opcoes></RestaurantPrato></Pratos></RestaurantGrupo></GruposCompletos>"
                + "</GetRestaurantDataResult>");

        List<RestaurantModels.RestaurantPratoOpcoesItem> itens =
                model.getGRUPOSCOMPLETOS().get(0).getPRATOS().get(0).getOPCOES().get(0).getITENS();
        assertEquals("4,00", itens.get(0).getListaPrecoFormatado().iterator().next().getValue());
        // An item without ListaPrecoFormatado is expected to give null, not an empty list.
        assertNull(itens.get(1).getListaPrecoFormatado());
    }
}
