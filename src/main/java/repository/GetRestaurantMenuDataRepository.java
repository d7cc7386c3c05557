/*
 * Parses restaurant menu XML into a RestaurantMenuModel whose dishes hold option groups with items
 * and per-item price entries, plus pizza options and text price lists. getRestaurantMenuModel sets
 * up a namespace-aware SAX reader, an entity resolver that returns empty input, and a new
 * GetRestaurantMenuParser, then returns the handler's model. The handler keeps one current object
 * for each nesting level and one list for each collection. Start tags create them, and end tags
 * attach the finished child to its parent and clear the current object. The client class passes
 * the result to the abstract updateUI and only logs parse failures. tempPrato is static, so every
 * handler instance shares it.
 */
package repository;

import android.content.Context;
import android.util.Log;

import br.com.renrivo.ServiceClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import models.RestaurantModels;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class GetRestaurantMenuDataRepository {

    /**
     * The returned model is null when the XML has no getrestaurantmenudataresult element, since
     * that is the only place the model is created.
     */
    public static RestaurantModels.RestaurantMenuModel getRestaurantMenuModel(String s) throws ParserConfigurationException, SAXException, IOException {
        //faz o parser do xml recebido

        //Cria um BufferedReader com a string xml
        BufferedReader br = new BufferedReader(new StringReader(s));
        //Cria um fluxo de entrada com o BufferedReader
        InputSource is = new InputSource(br);
        //instancia o parser
        GetRestaurantMenuParser parser = new GetRestaurantMenuParser();
        //Cria a fabrica de parses sax
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Namespace awareness is needed because the handler matches element names by localName.
        factory.setNamespaceAware(true);
        //instancia um parser
        SAXParser sp = factory.newSAXParser();
        //pega o Reader
        XMLReader reader = sp.getXMLReader();
        //ignora entidades externas
        reader.setEntityResolver(new EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) {
                // Any external entity or DTD resolves to an empty stream, so parsing reads only
                // the given string.
                return new InputSource(new StringReader(""));
            }
        });
        //registra o parser no handler
        reader.setContentHandler(parser);
        //interpreta o arquivo xml
        reader.parse(is);

        // The field is private but can be read here because the handler is a nested class.
        return parser.model;
    }

    /**
     * Unlike the confirmation client, a failure here is only logged; the user sees nothing and
     * updateUI is not called.
     */
    public static abstract class GetRestaurantMenuDataClientRepository extends ServiceClient {

        public GetRestaurantMenuDataClientRepository(Context context) {
            super(context);
        }

        @Override
        public void responseToModel(String s) {
            try {
                RestaurantModels.RestaurantMenuModel model = getRestaurantMenuModel(s);
                // A missing result element still reaches updateUI, as a null model.
                updateUI(model);
            } catch (ParserConfigurationException e) {
                Log.d("ParserConfigurationException", e.getMessage());
            } catch (SAXException e) {
                Log.d("SAXException", e.getMessage());
            } catch (IOException e) {
                Log.d("IOException", e.getMessage());
            }
        }

        public abstract void updateUI(RestaurantModels.RestaurantMenuModel model);
    }

    /**
     * The current dish, option group, item, pizza option and price entry are set at their start
     * tag and cleared, or replaced, as the document moves on. Lists are recreated at each
     * container start, so an earlier parent keeps the list it was given.
     */
    public static class GetRestaurantMenuParser extends DefaultHandler {
        //Model para devolver os dados reais
        private RestaurantModels.RestaurantMenuModel model;
        //Variavel temporaria para guardar o retorno do characters
        String tempString;

        StringBuilder sb;
        //Variavel temporaria para lista de pratos
        private List<RestaurantModels.RestaurantPrato> restaurantPratoList;
        //Variavel temporaria para o restaurant prato
        private static RestaurantModels.RestaurantPrato tempPrato;
        //Variavel temporaria para opcoes
        private List<RestaurantModels.RestaurantPratoOpcoes> opcoesList;
        //Variavel temporaria para modelo de opcoes
        private RestaurantModels.RestaurantPratoOpcoes tempModelOpcoes;
        //Lista de Itens
        private List<RestaurantModels.RestaurantPratoOpcoesItem> listaItems;
        //Variavel temporaria para o item
        private RestaurantModels.RestaurantPratoOpcoesItem tempOpcoesItem;
        //Lista de opcoes pizza
        private List<RestaurantModels.RestaurantPratoOpcoesPizza> opcoesPizzaList;
        //Variavel temporaria para opcoes pizza
        private RestaurantModels.RestaurantPratoOpcoesPizza tempModelOpcoesPizza;

        //Variavel temporaria para Lista Preco
        private List<RestaurantModels.OpcaoItemPreco> listaOpItemPreco;

        //Variavel temporaria para modelo de preço
        private RestaurantModels.OpcaoItemPreco tempOpItemPreco;

        //Variavel temporaria para lista de texto preço
        private List<String> listaTextoPreco;

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            // Clearing at every start tag drops whitespace before the element, so only its own
            // text builds up.
            tempString = "";

            // Only containers and list entries create objects here; leaf text is applied at the
            // closing tag.
            switch (localName.toLowerCase()) {
                case "getrestaurantmenudataresult":
                    model = new RestaurantModels.RestaurantMenuModel();
                    break;
                case "pratos":
                    // One list per pratos element, which later becomes the model's dish list.
                    restaurantPratoList = new ArrayList<>();
                    break;
                case "restaurantmenumodelprato":
                    tempPrato = new RestaurantModels.RestaurantPrato();
                    break;
                case "opcoes":
                    opcoesList = new ArrayList<>();
                    break;
                case "restaurantpratoopcoes":
                    tempModelOpcoes = new RestaurantModels.RestaurantPratoOpcoes();
                    break;
                case "itens":
                    listaItems = new ArrayList<>();
                    break;
                case "restaurantpratoopcoesitem":
                    tempOpcoesItem = new RestaurantModels.RestaurantPratoOpcoesItem();
                    break;
                case "opcoespizza":
                    opcoesPizzaList = new ArrayList<>();
                    break;
                case "restaurantpratoopcoespizza":
                    tempModelOpcoesPizza = new RestaurantModels.RestaurantPratoOpcoesPizza();
                    break;
                case "listaprecoformatado":
                    listaOpItemPreco = new ArrayList<>();
                    break;
                case "opcaoitempreco":
                    tempOpItemPreco = new RestaurantModels.OpcaoItemPreco();
                    break;
                case "listatextopreco":
                    listaTextoPreco = new ArrayList<>();
                    break;
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {

            switch (localName.toLowerCase()) {
                // The add has no null check, so a dish element must sit inside a pratos element.
                case "restaurantmenumodelprato":
                    restaurantPratoList.add(tempPrato);
                    tempPrato = null;
                    break;
                case "codigoprato":
                    // Dish fields are stored only while a dish is open; the same names elsewhere
                    // are ignored.
                    if (tempPrato != null) tempPrato.setCODIGOPRATO(tempString);
                    break;
                case "descrdetprato":
                    if (tempPrato != null) tempPrato.setDESCRDETPRATO(tempString);
                    break;
                case "descricaoprato":
                    if (tempPrato != null) tempPrato.setDESCRICAOPRATO(tempString);
                    break;
                case "descricaodetalhadaformatada":
                    if (tempPrato != null) tempPrato.setDescricaoDetalhadaFormatada(tempString);
                    break;
                case "fotoprato":
                    if (tempPrato != null) tempPrato.setFOTOPRATO(tempString);
                    break;
                case "grupoprato":
                    if (tempPrato != null) tempPrato.setGRUPOPRATO(tempString);
                    break;
                case "imagemformatada":
                    if (tempPrato != null) tempPrato.setImagemFormatada(tempString);
                    break;
                case "opcoes":
                    // Each opcoes element gets a new list at its start tag, so every dish keeps
                    // its own option list.
                    if (tempPrato != null) tempPrato.setOPCOES(opcoesList);
                    break;
                case "opcoespizza":
                    if (tempPrato != null) tempPrato.setOPCOESPIZZA(opcoesPizzaList);
                    break;
                case "pizzameio":
                    // Only "true" in any letter case gives true; empty text gives false.
                    if (tempPrato != null)
                        tempPrato.setPIZZAMEIO(Boolean.parseBoolean(tempString));
                    break;
                case "precoprato":
                    if (tempPrato != null) tempPrato.setPRECOPRATO(tempString);
                    break;
                case "situacaoprato":
                    if (tempPrato != null) tempPrato.setSITUACAOPRATO(tempString);
                    break;
                case "valorprato":
                    if (tempPrato != null) tempPrato.setVALORPRATO(tempString);
                    break;
                case "temopcoes":
                    if (tempPrato != null)
                        tempPrato.setTemOpcoes(Boolean.parseBoolean(tempString));
                    break;
                case "abredetalhes":
                    if (tempPrato != null)
                        tempPrato.setAbreDetalhes(Boolean.parseBoolean(tempString));
                    break;
                case "restaurantpratoopcoes":
                    // An option group must sit inside an opcoes element, because the list is used
                    // with no null check.
                    opcoesList.add(tempModelOpcoes);
                    tempModelOpcoes = null;
                    break;
                case "restaurantpratoopcoespizza":
                    opcoesPizzaList.add(tempModelOpcoesPizza);
                    tempModelOpcoesPizza = null;
                    break;
                case "maximoitens":
                    // Group fields apply only while a group is open; the limits are stored as raw
                    // text, not as numbers.
                    if (tempModelOpcoes != null) tempModelOpcoes.setMAXIMOITENS(tempString);
                    break;
                case "minimoitens":
                    if (tempModelOpcoes != null) tempModelOpcoes.setMINIMOITENS(tempString);
                    break;
                case "tempreco":
                    if (tempModelOpcoes != null)
                        tempModelOpcoes.setTEMPRECO(Boolean.parseBoolean(tempString));
                    break;
                case "titulo":
                    if (tempModelOpcoes != null) tempModelOpcoes.setTITULO(tempString);
                    break;
                case "titulosimples":
                    if (tempModelOpcoes != null) tempModelOpcoes.setTITULOSIMPLES(tempString);
                    break;
                case "itens":
                    // Clearing listaItems after it is attached keeps one group's items out of the
                    // next group's list.
                    if (tempModelOpcoes != null) {
                        tempModelOpcoes.setITENS(listaItems);
                        listaItems = null;
                    }
                    break;
                case "nomevariavel":
                    // Item fields apply only between the start and end of a
                    // restaurantpratoopcoesitem element.
                    if (tempOpcoesItem != null) tempOpcoesItem.setNOMEVARIAVEL(tempString);
                    break;
                case "titulodetalhe":
                    if (tempOpcoesItem != null) tempOpcoesItem.setTITULODETALHE(tempString);
                    break;
                case "titulovariavel":
                    if (tempOpcoesItem != null) tempOpcoesItem.setTITULOVARIAVEL(tempString);
                    break;
                case "valorvariavel":
                    if (tempOpcoesItem != null) tempOpcoesItem.setVALORVARIAVEL(tempString);
                    break;
                case "valor":
                    if (tempOpcoesItem != null) tempOpcoesItem.setVALOR(tempString);
                    break;
                case "textovalor":
                    if (tempOpcoesItem != null) tempOpcoesItem.setTEXTOVALOR(tempString);
                    break;
                case "value":
                    // A value counts only while both an item and a price entry are open.
                    if (tempOpcoesItem != null && tempOpItemPreco != null)
                        tempOpItemPreco.setValue(tempString);
                    break;
                case "opcaoitempreco":
                    // The entry goes into the list created by the latest listaprecoformatado start
                    // tag.
                    if (tempOpcoesItem != null && tempOpItemPreco != null)
                        listaOpItemPreco.add(tempOpItemPreco);
                    break;
                case "restaurantpratoopcoesitem":
                    // Hands the current price list to the item, then adds the item to the group's
                    // list, which must already be open under an itens element.
                    tempOpcoesItem.setListaPrecoFormatado(listaOpItemPreco);
                    listaItems.add(tempOpcoesItem);
                    tempOpcoesItem = null;
                    break;
                case "codigo":
                    // Pizza option fields apply only while a restaurantpratoopcoespizza element is
                    // open.
                    if (tempModelOpcoesPizza != null)
                        tempModelOpcoesPizza.setCODIGO(tempString);
                    break;
                case "descricao":
                    if (tempModelOpcoesPizza != null)
                        tempModelOpcoesPizza.setDESCRICAO(tempString);
                    break;
                case "descricaodet":
                    if (tempModelOpcoesPizza != null)
                        tempModelOpcoesPizza.setDESCRICAODET(tempString);
                    break;
                case "pratos":
                    // Called when pratos closes, after every dish has been added, so the model
                    // gets the full list.
                    model.setPratos(restaurantPratoList);
                    break;
                case "listatextopreco":
                    // The list goes to the currently open dish, so listatextopreco must sit inside
                    // a dish element.
                    tempPrato.setListaTextoPreco(listaTextoPreco);
                    listaTextoPreco = null;
                    break;
                case "string":
                    // For example, two string children of listatextopreco give a two-entry list; a
                    // string outside that element is ignored because the list is cleared when it
                    // closes.
                    if (listaTextoPreco != null) listaTextoPreco.add(tempString);
                    break;
            }

            // Resetting after a close means text that follows a child element is not appended to
            // the child's value.
            tempString = "";
        }

        /**
         * One element's text can arrive in several calls, so each chunk is appended to tempString.
         */
        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            //o texto de um elemento pode chegar em varias partes
            tempString += new String(ch, start, length);
        }
    }
}
