/*
 * Turns an XML response into a RestaurantModels.RestaurantModel by running a SAX handler over it,
 * then passes the result to a subclass callback. getCardapio builds a namespace-aware reader with
 * external entities turned off, and RestaurantDataParser fills the model as events arrive:
 * container elements create lists, item elements create a holder object, text is collected in
 * characters and stored when the element closes. ClientRestaurants keeps the raw response and the
 * parsed model in static fields, and records a parse or number error in the shared erro field
 * instead of calling updateUI.
 */
package repository;

import android.content.Context;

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
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class RestaurantCardapioRepository {

    private Context contexto;
    /**
     * Holds the raw text of the latest response handed to ClientRestaurants.responseToModel; being
     * static, every repository instance and getResponse see the same value, and it is set even
     * when that response then fails to parse.
     */
    public static String resposta;
    /**
     * Set when parsing fails and cleared by the next successful response.
     */
    private static String erro = null;
    /**
     * Last model parsed by ClientRestaurants; when getCardapio throws, the assignment never
     * happens, so the previous model stays in place.
     */
    private static RestaurantModels.RestaurantModel model;

    public RestaurantCardapioRepository() {
    }

    public RestaurantCardapioRepository(Context contexto) {
        this.contexto = contexto;
    }

    /**
     * Reads the static erro field, so it reports the message of the most recent failure from any
     * ClientRestaurants, or null before any failure and after a later success.
     */
    public String getErro() {
        return erro;
    }

    public String getResponse() {
        return resposta;
    }

    /**
     * Parses response synchronously and returns the model the handler built; the result is null
     * when the document has no getrestaurantdataresult element, since that element is the only
     * place the model is created. Malformed XML surfaces as SAXException, and non-numeric text in
     * a numeric element raises NumberFormatException from the handler.
     */
    public static RestaurantModels.RestaurantModel getCardapio(String response) throws ParserConfigurationException, SAXException, IOException {

        BufferedReader br = new BufferedReader(new StringReader(response));
        InputSource is = new InputSource(br);

        RestaurantDataParser parser = new RestaurantDataParser();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        SAXParser sp = factory.newSAXParser();

        XMLReader reader = sp.getXMLReader();
        // external entities are not resolved
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        reader.setContentHandler(parser);
        // parse returns only after the whole document has gone through the handler's callbacks, so
        // parser.model is complete when the next line reads it.
        reader.parse(is);

        return parser.model;
    }

    public static class RestaurantDataParser extends DefaultHandler {
        /**
         * Holders follow the XML nesting: a grupo list holds grupos, each grupo a prato list, each
         * prato lists of opcoes and pizza options, each opcoes a list of items, and each item a
         * price list. A temp object is created when its element starts, takes fields from child
         * elements while non-null, and is appended to the enclosing list and set back to null when
         * it ends; those null checks in endElement tell which object a shared tag name belongs to.
         */
        private RestaurantModels.RestaurantModel model;
        private static RestaurantModels.RestaurantGrupo tempGrupo;
        private static RestaurantModels.RestaurantPrato tempPrato;
        private List<RestaurantModels.RestaurantGrupo> restaurantGrupoList;
        private List<RestaurantModels.RestaurantPrato> restaurantPratoList;
        private List<RestaurantModels.RestaurantPratoOpcoes> opcoesList;
        private List<RestaurantModels.RestaurantPratoOpcoesItem> listaItems;
        private List<RestaurantModels.RestaurantPratoOpcoesPizza> opcoesPizzaList;
        private RestaurantModels.RestaurantPratoOpcoes tempModelOpcoes;
        private RestaurantModels.RestaurantPratoOpcoesPizza tempModelOpcoesPizza;
        private RestaurantModels.RestaurantPratoOpcoesItem tempOpcoesItem;
        private List<RestaurantModels.OpcaoItemPreco> listaOpItemPreco;
        private RestaurantModels.OpcaoItemPreco tempOpItemPreco;
        /**
         * Text of the element being read; emptied at every start and end tag and appended to by
         * characters, so it holds only the text after the last tag seen.
         */
        String tempString;

        StringBuilder sb;

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            tempString = "";

            // Tag matching is case-insensitive. It uses the local name, which the reader reports
            // because getCardapio makes its factory namespace-aware.
            localName = localName.toLowerCase();

            // Only the root result element creates the model, so every model-level setter in
            // endElement relies on that element having appeared first.
            if (localName.equals("getrestaurantdataresult")) {
                model = new RestaurantModels.RestaurantModel();
            } else if (localName.equals("gruposcompletos")) {
                restaurantGrupoList = new ArrayList<>();
            } else if (localName.equals("restaurantgrupo")) {
                tempGrupo = new RestaurantModels.RestaurantGrupo();
            } else if (localName.equals("pratos")) {
                restaurantPratoList = new ArrayList<>();
            } else if (localName.equals("restaurantprato")) {
                tempPrato = new RestaurantModels.RestaurantPrato();
            } else if (localName.equals("opcoes")) {
                opcoesList = new ArrayList<>();
            } else if (localName.equals("restaurantpratoopcoes")) {
                tempModelOpcoes = new RestaurantModels.RestaurantPratoOpcoes();
            } else if (localName.equals("itens")) {
                listaItems = new ArrayList<>();
            } else if (localName.equals("restaurantpratoopcoesitem")) {
                tempOpcoesItem = new RestaurantModels.RestaurantPratoOpcoesItem();
            } else if (localName.equals("opcoespizza")) {
                opcoesPizzaList = new ArrayList<>();
            } else if (localName.equals("restaurantpratoopcoespizza")) {
                tempModelOpcoesPizza = new RestaurantModels.RestaurantPratoOpcoesPizza();
            } else if (localName.equals("listaprecoformatado")) {
                // A new price list is created per listaprecoformatado element.
                listaOpItemPreco = new ArrayList<>();
            } else if (localName.equals("opcaoitempreco")) {
                tempOpItemPreco = new RestaurantModels.OpcaoItemPreco();
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            localName = localName.toLowerCase();
            // Each branch reads tempString, which holds all of the element's text.
            if (localName.equals("atendecep")) {
                // Boolean.parseBoolean yields true only for "true" in any letter case; empty or
                // any other text gives false rather than an error.
                model.setATENDECEP(Boolean.parseBoolean(tempString));
            } else if (localName.equals("aberto")) {
                model.setAberto(Boolean.parseBoolean(tempString));
            } else if (localName.equals("bairrorestaurante")) {
                model.setBAIRRORESTAURANTE(tempString);
            } else if (localName.equals("cep")) {
                model.setCEP(tempString);
            } else if (localName.equals("cidaderestaurante")) {
                model.setCIDADERESTAURANTE(tempString);
            } else if (localName.equals("codfilial")) {
                // Short.parseShort accepts only -32768 to 32767 and rejects empty or space-padded
                // text with NumberFormatException, which responseToModel catches.
                model.setCODFILIAL(Short.parseShort(tempString));
            } else if (localName.equals("codrestaurante")) {
                model.setCODRESTAURANTE(Short.parseShort(tempString));
            } else if (localName.equals("datapesquisa")) {
                model.setDATAPESQUISA(tempString);
            } else if (localName.equals("enderecorestaurante")) {
                model.setENDERECORESTAURANTE(tempString);
            } else if (localName.equals("estrelasavaliacao")) {
                model.setESTRELASAVALIACAO(Integer.parseInt(tempString));
            } else if (localName.equals("favorito")) {
                model.setFAVORITO(Boolean.parseBoolean(tempString));
            } else if (localName.equals("filialcardapio")) {
                model.setFILIALCARDAPIO(Short.parseShort(tempString));
            } else if (localName.equals("gruposcompletos")) {
                model.setGRUPOSCOMPLETOS(restaurantGrupoList);
                restaurantGrupoList = null;
            } else if (localName.equals("restaurantgrupo")) {
                restaurantGrupoList.add(tempGrupo);
                tempGrupo = null;
            } else if (localName.equals("codigo") && tempGrupo != null && tempModelOpcoesPizza == null) {
                // codigo and descricao are shared by grupos and pizza options; while a pizza
                // option is open these branches are skipped and the pizza branches below take the
                // text. For example Codigo 7 inside a RestaurantPratoOpcoesPizza becomes the
                // pizza's string code "7", while Codigo 7 directly in a RestaurantGrupo becomes
                // the grupo's int 7.
                tempGrupo.setCODIGO(Integer.parseInt(tempString));
            } else if (localName.equals("descricao") && tempGrupo != null && tempModelOpcoesPizza == null) {
                tempGrupo.setDESCRICAO(tempString);
            } else if (localName.equals("pratos")) {
                // The prato list goes to the grupo still open, which requires pratos to sit inside
                // a restaurantgrupo.
                tempGrupo.setPRATOS(restaurantPratoList);
                restaurantPratoList = null;
            } else if (localName.equals("restaurantprato")) {
                restaurantPratoList.add(tempPrato);
                tempPrato = null;
            } else if (localName.equals("codigoprato") && tempPrato != null) {
                tempPrato.setCODIGOPRATO(tempString);
            } else if (localName.equals("descrdetprato") && tempPrato != null) {
                tempPrato.setDESCRDETPRATO(tempString);
            } else if (localName.equals("descricaoprato") && tempPrato != null) {
                tempPrato.setDESCRICAOPRATO(tempString);
            } else if (localName.equals("descricaodetalhadaformatada") && tempPrato != null) {
                tempPrato.setDescricaoDetalhadaFormatada(tempString);
            } else if (localName.equals("fotoprato") && tempPrato != null) {
                tempPrato.setFOTOPRATO(tempString);
            } else if (localName.equals("grupoprato") && tempPrato != null) {
                tempPrato.setGRUPOPRATO(tempString);
            } else if (localName.equals("imagemformatada") && tempPrato != null) {
                tempPrato.setImagemFormatada(tempString);
            } else if (localName.equals("opcoes") && tempPrato != null) {
                // Only the reference is stored; opcoesList is not cleared here, and the next
                // opcoes start replaces it with a new list.
                tempPrato.setOPCOES(opcoesList);
            } else if (localName.equals("opcoespizza") && tempPrato != null) {
                tempPrato.setOPCOESPIZZA(opcoesPizzaList);
            } else if (localName.equals("pizzameio") && tempPrato != null) {
                tempPrato.setPIZZAMEIO(Boolean.parseBoolean(tempString));
            } else if (localName.equals("precoprato") && tempPrato != null) {
                tempPrato.setPRECOPRATO(tempString);
            } else if (localName.equals("situacaoprato") && tempPrato != null) {
                tempPrato.setSITUACAOPRATO(tempString);
            } else if (localName.equals("valorprato") && tempPrato != null) {
                tempPrato.setVALORPRATO(tempString);
            } else if (localName.equals("tempopcoes") && tempPrato != null) {
                tempPrato.setTemOpcoes(Boolean.parseBoolean(tempString));
            } else if (localName.equals("restaurantpratoopcoes")) {
                opcoesList.add(tempModelOpcoes);
                // Clearing tempModelOpcoes closes the window in which maximoitens, titulo and the
                // other option fields are accepted.
                tempModelOpcoes = null;
            } else if (localName.equals("restaurantpratoopcoespizza")) {
                opcoesPizzaList.add(tempModelOpcoesPizza);
                tempModelOpcoesPizza = null;
            } else if (localName.equals("maximoitens") && tempModelOpcoes != null) {
                tempModelOpcoes.setMAXIMOITENS(tempString);
            } else if (localName.equals("minimoitens") && tempModelOpcoes != null) {
                tempModelOpcoes.setMINIMOITENS(tempString);
            } else if (localName.equals("tempreco") && tempModelOpcoes != null) {
                tempModelOpcoes.setTEMPRECO(Boolean.parseBoolean(tempString));
            } else if (localName.equals("titulo") && tempModelOpcoes != null) {
                tempModelOpcoes.setTITULO(tempString);
            } else if (localName.equals("titulosimples") && tempModelOpcoes != null) {
                tempModelOpcoes.setTITULOSIMPLES(tempString);
            } else if (localName.equals("itens") && tempModelOpcoes != null) {
                tempModelOpcoes.setITENS(listaItems);
                listaItems = null;
            } else if (localName.equals("nomevariavel") && tempOpcoesItem != null) {
                tempOpcoesItem.setNOMEVARIAVEL(tempString);
            } else if (localName.equals("titulodetalhe") && tempOpcoesItem != null) {
                tempOpcoesItem.setTITULODETALHE(tempString);
            } else if (localName.equals("titulovariavel") && tempOpcoesItem != null) {
                tempOpcoesItem.setTITULOVARIAVEL(tempString);
            } else if (localName.equals("valorvariavel") && tempOpcoesItem != null) {
                tempOpcoesItem.setVALORVARIAVEL(tempString);
            } else if (localName.equals("valor") && tempOpcoesItem != null) {
                tempOpcoesItem.setVALOR(tempString);
            } else if (localName.equals("textovalor") && tempOpcoesItem != null) {
                tempOpcoesItem.setTEXTOVALOR(tempString);
            } else if (localName.equals("value") && tempOpcoesItem != null && tempOpItemPreco != null) {
                // A value is stored only while both an item and a price entry are open.
                tempOpItemPreco.setValue(tempString);
            } else if (localName.equals("opcaoitempreco") && tempOpcoesItem != null && tempOpItemPreco != null) {
                // Appends the finished price entry to the list created by the surrounding
                // listaprecoformatado.
                listaOpItemPreco.add(tempOpItemPreco);
            } else if (localName.equals("restaurantpratoopcoesitem")) {
                // The price list is attached by reference and then let go, so an item without
                // listaprecoformatado does not share it.
                tempOpcoesItem.setListaPrecoFormatado(listaOpItemPreco);
                listaOpItemPreco = null;
                listaItems.add(tempOpcoesItem);
                tempOpcoesItem = null;
            } else if (localName.equals("codigo") && tempModelOpcoesPizza != null) {
                tempModelOpcoesPizza.setCODIGO(tempString);
            } else if (localName.equals("descricao") && tempModelOpcoesPizza != null) {
                tempModelOpcoesPizza.setDESCRICAO(tempString);
            } else if (localName.equals("descricaodet") && tempModelOpcoesPizza != null) {
                tempModelOpcoesPizza.setDESCRICAODET(tempString);
            } else if (localName.equals("situacao")) {
                // The model-level branches from here on have no guard, so these tags set the
                // restaurant's fields wherever they appear; situacao inside a prato lands on the
                // model, because only situacaoprato is handled for pratos.
                model.setSITUACAO(tempString);
            } else if (localName.equals("taxaentrega")) {
                model.setTAXAENTREGA(tempString);
            } else if (localName.equals("tempoentrega")) {
                model.setTEMPOENTREGA(tempString);
            } else if (localName.equals("textoaviso")) {
                model.setTEXTOAVISO(tempString);
            } else if (localName.equals("textolivre")) {
                model.setTEXTOLIVRE(tempString);
            } else if (localName.equals("textopromo")) {
                model.setTEXTOPROMO(tempString);
            } else if (localName.equals("tiposcozinha")) {
                model.setTIPOSCOZINHA(tempString);
            } else if (localName.equals("valorminimopedido")) {
                model.setVALORMINIMOPEDIDO(tempString);
            } else if (localName.equals("totalavaliacoes")) {
                model.setTOTALAVALIACOES(Integer.parseInt(tempString));
            } else if (localName.equals("urlrestaurante")) {
                model.setURLRESTAURANTE(tempString);

            }
            // Clearing after each end tag keeps a closing parent from seeing its last child's
            // text; in <a><b>x</b></a> the end of a sees an empty string, not x.
            tempString = "";
        }

        /**
         * Example: text delivered as "12" and then "5" ends as "125" before endElement parses it.
         */
        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            //o texto de um elemento pode chegar em varias partes
            tempString += new String(ch, start, length);
        }
    }

    /**
     * Abstract client whose responseToModel override parses the response and forwards the model;
     * subclasses supply only updateUI.
     */
    public static abstract class ClientRestaurants extends ServiceClient {

        public ClientRestaurants(Context contexto) {
            super(contexto);
        }

        @Override
        public void responseToModel(String response) {
            try {
                // Stored before parsing, so getResponse returns the raw text even when parsing
                // then fails.
                resposta = response;
                model = getCardapio(response);
                // erro is cleared only after a successful parse and before updateUI, so the
                // callback already sees getErro return null.
                erro = null;
                updateUI(model);
            } catch (ParserConfigurationException e) {
                // On any of the four caught failures only erro changes: updateUI is not called and
                // model keeps its earlier value.
                erro = e.getMessage();
            } catch (SAXException e) {
                erro = e.getMessage();
            } catch (IOException e) {
                erro = e.getMessage();
            } catch (NumberFormatException e) {
                erro = e.getMessage();
            }

        }

        /**
         * Receives the freshly parsed model, which is null when the response had no
         * getrestaurantdataresult element.
         */
        public abstract void updateUI(RestaurantModels.RestaurantModel model);
    }
}
