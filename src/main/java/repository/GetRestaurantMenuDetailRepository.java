/*
 * Turns an XML menu-detail response into a MenuDetailModel by streaming it through a SAX handler,
 * then hands the result to a UI callback. getMenuDetailModel wires GetRestaurantMenuDetailParser
 * into a namespace-aware reader and returns the model the handler built. The client subclass calls
 * it from responseToModel and passes the model to updateUI. The handler keeps one current object
 * per nesting level (dish, option group, option item, price entry, associated text, pizza option)
 * and the list each one belongs to. It creates them on start tags and fills or attaches them on
 * end tags, so elements must arrive in the nesting the handler expects.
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

import models.GeneralModel;
import models.MenuDetailModels;
import models.RestaurantModels;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class GetRestaurantMenuDetailRepository
{
    /**
     * Reads the whole response string. The returned model is null when no
     * getrestaurantmenudetaildataresult element appears, because only that start tag creates it.
     * Malformed XML surfaces as the declared exceptions.
     */
    public static MenuDetailModels.MenuDetailModel getMenuDetailModel(String response) throws ParserConfigurationException, SAXException, IOException
    {
        BufferedReader br = new BufferedReader(new StringReader(response));
        InputSource is = new InputSource(br);

        GetRestaurantMenuDetailParser parser = new GetRestaurantMenuDetailParser();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        SAXParser sp = factory.newSAXParser();

        XMLReader reader = sp.getXMLReader();
        // Never load external entities referenced by the response
        reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        reader.setContentHandler(parser);
        reader.parse(is);

        return parser.model;
    }

    /**
     * getMenuDetailModel makes a new handler for each response because its fields carry state from
     * one parse event to the next.
     */
    public static class GetRestaurantMenuDetailParser extends DefaultHandler
    {
        StringBuilder sb;

        /**
         * Created at the getrestaurantmenudetaildataresult start tag. The dish is attached to it
         * at the prato end tag, so that result element has to start before any prato closes.
         */
        private MenuDetailModels.MenuDetailModel model;

        /**
         * Option groups of the current dish. The list is replaced at each opcoes start tag, filled
         * at each pratoopcoes end and handed to the dish when opcoes closes.
         */
        private List<GeneralModel.PratoOpcoes> opcoes;
        /**
         * Items of the current option group. The list is renewed at each itens start and attached
         * to tempOpcoes when itens closes, so itens must sit inside a pratoopcoes element.
         */
        private List<GeneralModel.PratoOpcoesItem> itens;

        private List<GeneralModel.PratoOpcoesPizza> opcoespizza;

        /**
         * Price and associated-text lists are set to null once attached. The null checks at
         * opcaoitempreco and opcaoassociada then skip entries that close while no list is open.
         */
        private List<RestaurantModels.OpcaoItemPreco> listaPrecoFormatado;
        private List<RestaurantModels.OpcaoAssociada> listaTextosAssociados;

        /**
         * The temp fields hold the object currently being filled at each level. The group, item
         * and pizza ones are cleared after being added to their list, so their field tags must
         * come before their closing tag.
         */
        private GeneralModel.Prato prato;
        private GeneralModel.PratoOpcoes tempOpcoes;
        private GeneralModel.PratoOpcoesItem tempItem;
        private GeneralModel.PratoOpcoesPizza tempOpcoesPizza;

        private RestaurantModels.OpcaoItemPreco tempOpcaoItemPreco;
        private RestaurantModels.OpcaoAssociada tempOpcaoAssociada;

        /**
         * Text of the element being read, reset at every start and end tag.
         */
        String tempString;

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            // Clearing here drops indentation collected since the previous end tag, so it never
            // prefixes the next value.
            tempString = "";

            // Matching uses the lower-cased local name, so tag case in the response does not
            // matter. Namespace prefixes are ignored too, as the namespace-aware factory in
            // getMenuDetailModel hands over local names without them.
            String s = localName.toLowerCase();


            // Start tags only create objects and lists; every value is stored later, at the
            // matching end tag.
            if(s.equals("getrestaurantmenudetaildataresult")){
                model = new MenuDetailModels.MenuDetailModel();
            }
            else if(s.equals("prato"))
            {
                // Each prato end tag calls setPRATO again with the newest dish object.
                prato = new GeneralModel.Prato();
            }
            else if(s.equals("opcoes"))
            {
                opcoes = new ArrayList<GeneralModel.PratoOpcoes>();
            }
            else if(s.equals("pratoopcoes"))
            {
                tempOpcoes = new GeneralModel.PratoOpcoes();
            }
            else if(s.equals("itens"))
            {
                itens = new ArrayList<GeneralModel.PratoOpcoesItem>();
            }
            else if(s.equals("pratoopcoesitem"))
            {
                tempItem = new GeneralModel.PratoOpcoesItem();
            }
            else if(s.equals("listaprecoformatado"))
            {
                listaPrecoFormatado = new ArrayList<RestaurantModels.OpcaoItemPreco>();
            }
            else if(s.equals("opcaoitempreco"))
            {
                tempOpcaoItemPreco = new RestaurantModels.OpcaoItemPreco();
            }
            else if(s.equals("listatextosassociados"))
            {
                listaTextosAssociados = new ArrayList<RestaurantModels.OpcaoAssociada>();
            }
            else if(s.equals("opcaoassociada"))
            {
                tempOpcaoAssociada = new RestaurantModels.OpcaoAssociada();
            }
            else if(s.equals("opcoespizza"))
            {
                opcoespizza = new ArrayList<GeneralModel.PratoOpcoesPizza>();
            }
            else if(s.equals("pratoopcoespizza"))
            {
                tempOpcoesPizza = new GeneralModel.PratoOpcoesPizza();
            }
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            // The text of an element can arrive in several parts; every field below reads all of
            // it at its closing tag, and endElement clears it afterwards.
            tempString += new String(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException
        {
            // Closing tags are matched with the same lower-cased local name as start tags.
            String s = localName.toLowerCase();

            // The dish can only be attached if model was already created by the result element's
            // start tag.
            if(s.equals("prato"))
            {
                model.setPRATO(prato);
            }
            else if(s.equals("descrdetprato"))
            {
                prato.setDESCRDETPRATO(tempString);
            }
            else if(s.equals("descricaoprato"))
            {
                prato.setDESCRICAOPRATO(tempString);
            }
            else if(s.equals("descricaodetalhadaformatada"))
            {
                prato.setDescricaoDetalhadaFormatada(tempString);
            }
            else if(s.equals("grupoprato"))
            {
                prato.setGRUPOPRATO(tempString);
            }
            else if(s.equals("imagemformatada"))
            {
                prato.setImagemFormatada(tempString);
            }
            else if(s.equals("opcoes"))
            {
                prato.setOPCOES(opcoes);
            }
            else if(s.equals("pratoopcoes"))
            {
                // Clearing tempOpcoes after adding makes each group's fields land only on the
                // object opened by its own pratoopcoes start tag.
                opcoes.add(tempOpcoes);
                tempOpcoes = null;
            }
            else if(s.equals("itens"))
            {
                tempOpcoes.setITENS(itens);
            }
            else if(s.equals("pratoopcoesitem"))
            {
                itens.add(tempItem);
                tempItem = null;
            }
            else if(s.equals("check"))
            {
                tempItem.setCHECK(tempString);
            }
            else if(s.equals("descricaodetalhada"))
            {
                tempItem.setDESCRICAODETALHADA(tempString);
            }
            else if(s.equals("listaprecoformatado"))
            {
                // The price list goes onto the current item and is then nulled. A later
                // opcaoitempreco outside a new list is therefore not added by the check below.
                tempItem.setListaPrecoFormatado(listaPrecoFormatado);
                listaPrecoFormatado = null;
            }
            else if(s.equals("nomevariavel"))
            {
                tempItem.setNOMEVARIAVEL(tempString);
            }
            else if(s.equals("selecionado"))
            {
                // Boolean.parseBoolean gives true only for "true" in any letter case; empty text
                // or "1" gives false.
                tempItem.setSELECIONADO(Boolean.parseBoolean(tempString));
            }
            else if(s.equals("textovalor"))
            {
                tempItem.setTEXTOVALOR(tempString);
            }
            else if(s.equals("tipovariavel"))
            {
                tempItem.setTIPOVARIAVEL(tempString);
            }
            else if(s.equals("titulodetalhe"))
            {
                tempItem.setTITULODETALHE(tempString);
            }
            else if(s.equals("titulovariavel"))
            {
                tempItem.setTITULOVARIAVEL(tempString);
            }
            else if(s.equals("valor"))
            {
                tempItem.setVALOR(tempString);
            }
            else if(s.equals("valorvariavel"))
            {
                tempItem.setVALORVARIAVEL(tempString);
            }
            else if(s.equals("listaprecoformatado"))
            {
                tempItem.setListaPrecoFormatado(listaPrecoFormatado);
                listaPrecoFormatado = null;
            }
            else if(s.equals("opcaoitempreco"))
            {
                // The entry is added and cleared only while a price list is open.
                if(listaPrecoFormatado != null)
                {
                    listaPrecoFormatado.add(tempOpcaoItemPreco);
                    tempOpcaoItemPreco = null;
                }
            }
            else if(s.equals("value") && tempOpcaoItemPreco != null)
            {
                tempOpcaoItemPreco.setValue(tempString);
            }
            else if(s.equals("listatextosassociados"))
            {
                // Associated texts belong to the option group, not to an item, so
                // listatextosassociados has to appear inside pratoopcoes.
                tempOpcoes.setListaTextosAssociados(listaTextosAssociados);
                listaTextosAssociados = null;
            }
            else if(s.equals("opcaoassociada"))
            {
                if(listaTextosAssociados != null)
                {
                    listaTextosAssociados.add(tempOpcaoAssociada);
                    tempOpcaoAssociada = null;
                }
            }
            else if(s.equals("value"))
            {
                if (tempOpcaoAssociada != null)
                {
                    tempOpcaoAssociada.setValue(tempString);
                }
            }
            else if(s.equals("maximoitens"))
            {
                // Integer.parseInt throws NumberFormatException on empty or non-numeric text,
                // which is none of the exceptions caught in responseToModel; text "3" sets 3.
                tempOpcoes.setMaximoitens(Integer.parseInt(tempString));
            }
            else if(s.equals("minimoitens"))
            {
                tempOpcoes.setMinimoitens(Integer.parseInt(tempString));
            }
            else if(s.equals("tempreco"))
            {
                tempOpcoes.setTEMPRECO(Boolean.parseBoolean(tempString));
            }
            else if(s.equals("titulosimples"))
            {
                tempOpcoes.setTITULOSIMPLES(tempString);
            }
            else if(s.equals("opcoespizza"))
            {
                prato.setOPCOESPIZZA(opcoespizza);
            }
            else if(s.equals("pratoopcoespizza"))
            {
                // Pizza options go into their own list, which attaches to the dish through
                // opcoespizza, not to an option group.
                opcoespizza.add(tempOpcoesPizza);
                tempOpcoesPizza = null;
            }
            else if(s.equals("codigo"))
            {
                // codigo, descricao and descricaodet are stored only while a pizza option is open;
                // the same tags anywhere else are dropped.
                if (tempOpcoesPizza != null)
                {
                    tempOpcoesPizza.setCODIGO(tempString);
                }
            }
            else if(s.equals("descricao"))
            {
                if (tempOpcoesPizza != null)
                {
                    tempOpcoesPizza.setDESCRICAO(tempString);
                }
            }
            else if(s.equals("descricaodet"))
            {
                if(tempOpcoesPizza != null)
                {
                    tempOpcoesPizza.setDESCRICAODET(tempString);
                }
            }
            else if(s.equals("pizzameio"))
            {
                prato.setPIZZAMEIO(Boolean.parseBoolean(tempString));
            }
            else if(s.equals("valorprato"))
            {
                prato.setVALORPRATO(tempString);
            }

            // Logs every closing tag with its text, including tags no branch matched.
            Log.d("GetRestaurantMenuDetailRepository", String.format("LocalName: %s - Valor: %s", s, tempString));
            // Cleared after each end tag, so a parent's closing tag sees only text after its last
            // child, not the child's value.
            tempString = "";
        }
    }

    /**
     * Subclasses supply updateUI. responseToModel parses the response and calls updateUI only when
     * none of the three caught exceptions occurs. Otherwise it logs the message and returns
     * without a UI update.
     */
    public static abstract class GetRestaurantMenuDetailRepositoryClient extends ServiceClient {

        public GetRestaurantMenuDetailRepositoryClient(Context ctx) {
            super(ctx);
        }

        @Override
        public void responseToModel(String response) {
            try
            {
                MenuDetailModels.MenuDetailModel model = getMenuDetailModel(response);
                updateUI(model);
            }
            catch (ParserConfigurationException e)
            {
                Log.d("ParserConfigurationException", e.getMessage());
            }
            catch (SAXException e)
            {
                Log.d("SAXException", e.getMessage());
            }
            catch (IOException e)
            {
                Log.d("IOException", e.getMessage());
            }
        }

        public abstract void updateUI(MenuDetailModels.MenuDetailModel model);
    }
}
