/*
 * Turns an XML reply string into a ReorderModel holding a restaurant record with its registration
 * data and its list of cuisine types. getReorderModel runs a namespace-aware SAX parse with a
 * fresh ReorderParser. The handler opens objects at start tags, fills them from element text at
 * end tags, and links each child object into its parent when the child's element closes.
 * ClientReorderRepository plugs this into the ServiceClient flow: responseToModel parses and hands
 * the result to updateUI, and skips updateUI when parsing throws.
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

import models.ReorderModel;
import models.SERPModels.SERPModelDadosRestaurante;
import models.SERPModels.SERPModelDadosRestauranteCadastro;
import models.SERPModels.SERPModelDadosRestauranteTipoCozinha;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ReorderRepository {
    /**
     * A new handler per call keeps one reply's partial objects from leaking into the next; returns
     * null when no reorderresult start tag appears.
     */
    public static ReorderModel getReorderModel(String response) throws
            ParserConfigurationException,SAXException,IOException{
        BufferedReader br = new BufferedReader(new StringReader(response));
        InputSource is = new InputSource(br);
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Needed so localName is filled, since the handler compares localName in both startElement
        // and endElement.
        factory.setNamespaceAware(true);
        SAXParser sp = factory.newSAXParser();
        XMLReader reader = sp.getXMLReader();
        ReorderParser parser = new ReorderParser();
        reader.setContentHandler(parser);
        reader.parse(is);
        return parser.model;
    }
    /**
     * Parse errors and number format errors from the handler are only logged.
     */
    public static abstract class ClientReorderRepository extends ServiceClient{
        public ClientReorderRepository(Context contexto){
            super(contexto);
        }

        /**
         * Parse and callback share one try, so a failure anywhere in parsing means updateUI is not
         * called for that reply.
         */
        @Override
        public void responseToModel(String resposta) {
            try {
                ReorderModel model = getReorderModel(resposta);
                updateUI(model);
            } catch (ParserConfigurationException e) {
                Log.d("ParserConfigurationException", e.getMessage());
            } catch (SAXException e) {
                Log.d("SAXException",e.getMessage());
            } catch (IOException e) {
                Log.d("IOException",e.getMessage());
            } catch (NumberFormatException e) {
                Log.d("NumberFormatException",e.getMessage());
            }
        }
        public abstract void updateUI(ReorderModel model);
    }
    /**
     * Keeps one open object per nesting level; endElement picks the target object by element name
     * alone, so which object receives a field depends on the branch order and on which objects are
     * open.
     */
    public static class ReorderParser extends DefaultHandler{
        private ReorderModel model;
        /**
         * Current restaurant, created at its start tag and handed to the model when it closes;
         * fields under it are set on this object as they close.
         */
        private SERPModelDadosRestaurante restaurant;
        /**
         * Registration data of the current restaurant; the unguarded branches such as bairro or
         * nome expect it to be open when their element closes.
         */
        private SERPModelDadosRestauranteCadastro cadastro;
        /**
         * Cleared at every opening and closing tag, so a container element ends without its last
         * child's text.
         */
        private String tempString = "";
        /**
         * Filled one item at a time as each serpmodeldadosrestaurantetipocozinha element closes,
         * and passed to the restaurant when the list element closes.
         */
        private List<SERPModelDadosRestauranteTipoCozinha> tiposCozinhaList;
        /**
         * Item being read; its codigo and descricao children are written here.
         */
        private SERPModelDadosRestauranteTipoCozinha tempTipoCozinha;
        @Override
        public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
            tempString = "";
            String element = localName.toLowerCase();
            // Opening tags only allocate objects; no text is read here because element text
            // arrives later through characters and is consumed in endElement.
            if (element.equals("reorderresult")){
                model = new ReorderModel();
            }else if(element.equals("restaurant")){
                restaurant = new SERPModelDadosRestaurante();
            }else if(element.equals("cadastro")){
                cadastro = new SERPModelDadosRestauranteCadastro();
            }else if(element.equals("tiposcozinhalist"))
                tiposCozinhaList = new ArrayList<>();
            else if(element.equals("serpmodeldadosrestaurantetipocozinha"))
                tempTipoCozinha = new SERPModelDadosRestauranteTipoCozinha();
        }

        @Override
        public void endElement(String uri, String localName, String name) throws SAXException {
            String element = localName.toLowerCase();
            // "codigo" and "totalavaliacoes" go to the cadastro only while one is open
            if(element.equals("cep")){
                model.setCEP(tempString);
            }else if(element.equals("codigofilial")){
                // Short.parseShort accepts only whole numbers from -32768 to 32767 with no spaces,
                // so text such as " 12" or "12.0" throws NumberFormatException.
                model.setCODIGOFILIAL(Short.parseShort(tempString));
            }else if (element.equals("codigorestaurante")){
                model.setCODIGORESTAURANTE(Short.parseShort(tempString));
            }else if(element.equals("message")){
                model.setMESSAGE(tempString);
            }else if(element.equals("restaurant")){
                // Links the same restaurant object the nested branches filled, which works because
                // a well-formed XML element closes after all of its children.
                model.setRestaurant(restaurant);
            }else if(element.equals("cadastro")){
                restaurant.setCADASTRO(cadastro);
                // Clearing it here lets the guarded codigo and totalavaliacoes branches below fall
                // through once the registration block has ended.
                cadastro = null;
            }else if(element.equals("bairro")){
                cadastro.setBAIRRO(tempString);
            }else if(element.equals("cidade")){
                cadastro.setCIDADE(tempString);
            }else if(element.equals("codigo") && cadastro != null){
                cadastro.setCODIGO(Short.parseShort(tempString));
            }else if(element.equals("desconto")){
                cadastro.setDESCONTO(tempString);
            }else if(element.equals("endereco")){
                cadastro.setENDERECO(tempString);
            }else if(element.equals("estado")){
                cadastro.setESTADO(tempString);
            }else if(element.equals("fidelidade")){
                cadastro.setFIDELIDADE(tempString);
            }else if(element.equals("filial")){
                cadastro.setFILIAL(Short.parseShort(tempString));
            }else if(element.equals("filialcardapio")){
                cadastro.setFILIALCARDAPIO(Short.parseShort(tempString));
            }else if(element.equals("foto")){
                cadastro.setFOTO(tempString);
            }else if(element.equals("imagemformatada")){
                cadastro.setImagemFormatada(tempString);
            }else if(element.equals("mediageral")){
                // Float.parseFloat reads a dot decimal such as "4.5" as 4.5; a comma form like
                // "4,5" or empty text throws NumberFormatException.
                cadastro.setMEDIAGERAL(Float.parseFloat(tempString));
            }else if(element.equals("mediaprazoentrega")){
                cadastro.setMEDIAPRAZOENTREGA(Float.parseFloat(tempString));
            }else if(element.equals("mediaqualidade")){
                cadastro.setMEDIAQUALIDADE(Float.parseFloat(tempString));
            }else if(element.equals("minpedidoprog")){
                cadastro.setMINPEDIDOPROG(tempString);
            }else if(element.equals("nome")){
                cadastro.setNOME(tempString);
            }else if(element.equals("numeroestrelas")){
                cadastro.setNumeroEstrelas(Integer.parseInt(tempString));
            }else if(element.equals("pedminimo")){
                cadastro.setPEDMINIMO(Float.parseFloat(tempString));
            }else if(element.equals("prioridade")){
                cadastro.setPRIORIDADE(tempString);
            }else if(element.equals("qtddiasprog")){
                cadastro.setQTDDIASPROG(tempString);
            }else if(element.equals("retirar")){
                cadastro.setRETIRAR(tempString);
            }else if(element.equals("situacaoatividade")){
                cadastro.setSITUACAOATIVIDADE(tempString);
            }else if(element.equals("tempoentrega")){
                cadastro.setTEMPOENTREGA(tempString);
            }else if(element.equals("textoaviso")){
                cadastro.setTEXTOAVISO(tempString);
            }else if(element.equals("textocompleto")){
                cadastro.setTEXTOCOMPLETO(tempString);
            }else if(element.equals("textolivre")){
                cadastro.setTEXTOLIVRE(tempString);
            }else if(element.equals("totalavaliacoes") && cadastro != null){
                cadastro.setTOTALAVALIACOES(tempString);
            }else if(element.equals("tempromocao")){
                // Boolean.parseBoolean never throws: only "true" in any case gives true, and
                // anything else, including empty text, gives false.
                cadastro.setTemPromocao(Boolean.parseBoolean(tempString));
            }else if(element.equals("url")){
                cadastro.setURL(tempString);
            }else if(element.equals("urlamigavel")){
                cadastro.setURLAMIGAVEL(tempString);
            }else if(element.equals("estaaberto")){
                restaurant.setEstaAberto(Boolean.parseBoolean(tempString));
            }else if(element.equals("favorito")){
                restaurant.setFAVORITO(Boolean.parseBoolean(tempString));
            }else if(element.equals("horario")){
                restaurant.setHORARIO(tempString);
            }else if(element.equals("iconesmediageral")){
                restaurant.setICONESMEDIAGERAL(tempString);
            }else if(element.equals("linkinforestaurante")){
                restaurant.setLINKINFORESTAURANTE(tempString);
            }else if(element.equals("situacao")){
                restaurant.setSITUACAO(tempString);
            }else if(element.equals("tiposcozinha")){
                restaurant.setTIPOSCOZINHA(tempString);
            }else if(element.equals("tiposcozinhacodigos")){
                restaurant.setTIPOSCOZINHACODIGOS(tempString);
            }else if(element.equals("tiposcozinhafavorita")){
                restaurant.setTIPOSCOZINHAFAVORITA(tempString);
            }else if(element.equals("tiposcozinhafront")){
                restaurant.setTIPOSCOZINHAFRONT(tempString);
            }else if(element.equals("titlenome")){
                restaurant.setTITLENOME(tempString);
            }else if(element.equals("totalavaliacoes")){
                restaurant.setTOTALAVALIACOES(tempString);
            }else if(element.equals("tiposcozinhalist")){
                restaurant.setTiposCozinhaList(tiposCozinhaList);
            }else if(element.equals("serpmodeldadosrestaurantetipocozinha")){
                // The item is added when it closes, after its codigo and descricao have been set.
                tiposCozinhaList.add(tempTipoCozinha);
            }else if(element.equals("codigo")){
                // Reached only for codigo outside a registration block, and parsed as int rather
                // than short; for example codigo 70000 is accepted here but would throw in the
                // registration branch.
                tempTipoCozinha.setCodigo(Integer.parseInt(tempString));
            }else if(element.equals("descricao")){
                tempTipoCozinha.setDescricao(tempString);
            }else if(element.equals("totalavaliacoesformatada")){
                // Exact matching keeps this apart from totalavaliacoes, since equals does not
                // match on a shared prefix.
                restaurant.setTotalAvaliacoesFormatada(tempString);
            }else if(element.equals("success")){
                model.setSUCCESS(Boolean.parseBoolean(tempString));
            }
            tempString = "";
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            //o texto de um elemento pode chegar em varias partes
            tempString += new String(ch,start,length);
        }
    }
}
