/*
 * Turns an XML response string into an OrderEndModels.OrderEndModel using a streaming SAX parser,
 * and hands the result to a screen through an abstract service client. getOrderEndModel builds a
 * namespace-aware reader, installs an OrderEndModelParser as content handler, parses, and returns
 * whatever model the handler built. The handler keeps one set of "currently open" objects
 * (scheduling, address, payment, dish, voucher) in fields: a start tag creates the object and the
 * matching end tag attaches it to its parent or to the model. ClientOrderEndRepository calls
 * getOrderEndModel on a response and passes the model to updateUI, logging parse errors instead.
 */
package repository;

import android.annotation.SuppressLint;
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
import models.OrderEndModels;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Holds only static members: the parse entry point, the SAX handler that fills the model, and an
 * abstract client that ties parsing to the UI.
 */
public class OrderEndModelRepository {

    /**
     * Parses the whole string synchronously and returns the handler's model, which is null if no
     * recognised root result element was seen. Parser setup, I/O and malformed XML failures are
     * thrown to the caller, as is a NumberFormatException from the numeric fields the handler
     * parses without a guard.
     */
    public static OrderEndModels.OrderEndModel getOrderEndModel(String result) throws ParserConfigurationException, SAXException, IOException {
        //Criando parser
        BufferedReader br = new BufferedReader(new StringReader(result));
        InputSource is = new InputSource(br);

        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Namespace awareness makes SAX pass the unprefixed tag name as localName, and every tag
        // test in the handler is done on localName, so without it the handler would match nothing.
        factory.setNamespaceAware(true);
        SAXParser sp = factory.newSAXParser();
        XMLReader reader = sp.getXMLReader();

        // External entities are never loaded
        reader.setEntityResolver(new EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) {
                // An empty reader makes each external entity reference expand to no text instead
                // of being fetched from its system id.
                return new InputSource(new StringReader(""));
            }
        });

        // A new handler per call, because the handler keeps parse state in instance fields and
        // cannot be shared between parses.
        OrderEndModelParser parser = new OrderEndModelParser();
        reader.setContentHandler(parser);

        reader.parse(is);
        // Read after parse returns, so the model reflects the whole document.
        return parser.getModel();
    }

    /**
     * Builds the model from SAX events. Text is gathered in tempString and applied in endElement,
     * where the first matching branch wins; the null or non-null state of the open objects decides
     * which object a shared tag name such as cep, bairro or telefone1 is written to. An instance
     * is meant for a single document, since the flags and lists are not reset in startDocument.
     */
    public static class OrderEndModelParser extends DefaultHandler {

        /**
         * Created when one of the four root result tags starts; scalar fields are set on it
         * directly and nested objects are attached when their closing tag ends.
         */
        private OrderEndModels.OrderEndModel model;
        /**
         * Text of the element being read. It is emptied at each start and end tag, so at a closing
         * tag it holds only the text since the last tag.
         */
        private String tempString;
        /**
         * Tells the two nested agendamento end tags apart: false at the inner end, where the time
         * list is stored, and true at the outer end, where the object goes onto the model.
         */
        private boolean agend = false;
        /**
         * Set at the first voucher end tag, which stores the code text; every later voucher end
         * tag attaches the voucher object to the model instead. The flag is never cleared.
         */
        private boolean vouch = false;

        private OrderEndModels.FinalizaPedidoRestauranteModelAgendamento agendamento;
        /**
         * Filled by horarioagendamento end tags and stored on agendamento when the inner
         * agendamento closes.
         */
        private List<GeneralModel.HorarioAgendamento> horariosAgendamento;
        /**
         * Collects the text of string elements while a horarios element is open.
         */
        private List<String> horarios;
        private GeneralModel.HorarioAgendamento tempHorarioAgendamento;
        private OrderEndModels.FinalizaPedidoRestauranteModelAtendeCEP atendecep;
        private OrderEndModels.FinalizaPedidoRestauranteModelDadosEntrega dadosentrega;
        /**
         * Address choices under selecaoend; the temp entry below is non-null only between its own
         * start and end tags, and that is how address fields are routed to it instead of to
         * dadosentrega.
         */
        private List<OrderEndModels.FinalizaPedidoRestauranteModelDadosEntregaSelecaoEndereco> selecaoend;
        private OrderEndModels.FinalizaPedidoRestauranteModelDadosEntregaSelecaoEndereco tempSelecaoEnd;
        private OrderEndModels.FinalizaPedidoRestauranteModelDadosPagamento dadospagto;
        /**
         * pagtos, cartao and online are non-null only while their own list element is open, and
         * are nulled again when it closes; the first non-null one in that order decides which temp
         * entry a payment data element fills.
         */
        private List<OrderEndModels.FinalizaPedidoRestauranteModelDadosPagamentoData> pagtos;
        private List<OrderEndModels.FinalizaPedidoRestauranteModelDadosPagamentoData> cartao;
        private List<OrderEndModels.FinalizaPedidoRestauranteModelDadosPagamentoData> online;
        private OrderEndModels.FinalizaPedidoRestauranteModelDadosPagamentoData tempPagto;
        private OrderEndModels.FinalizaPedidoRestauranteModelDadosPagamentoData tempCartao;
        private OrderEndModels.FinalizaPedidoRestauranteModelDadosPagamentoData tempOnline;
        private List<OrderEndModels.FinalizaPedidoRestauranteModelPrato> itens;
        private OrderEndModels.FinalizaPedidoRestauranteModelPrato tempItem;
        private OrderEndModels.FinalizaPedidoRestauranteModelVoucher voucher;

        public OrderEndModels.OrderEndModel getModel() {
            return model;
        }

        @Override
        public void startDocument() throws SAXException {

        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

            // Clearing here drops whitespace between tags, so text is only kept for the element
            // just opened.
            tempString = "";

            String tagToLower = localName.toLowerCase();

            // Any of these four tags starts a fresh model, so one handler serves the data-loading,
            // coupon, save-address and send-order responses alike.
            if(tagToLower.equals("getorderenddataresult") || tagToLower.equals("orderendvalidatecouponresult") || tagToLower.equals("orderendsaveaddressresult") || tagToLower.equals("sendorderresult")) {
                model = new OrderEndModels.OrderEndModel();
            }
            else if(tagToLower.equals("agendamento") && agendamento == null) {
                agendamento = new OrderEndModels.FinalizaPedidoRestauranteModelAgendamento();
            }
            else if(tagToLower.equals("agendamento") && agendamento != null) {
                horariosAgendamento = new ArrayList<>();
            }
            else if(tagToLower.equals("horarioagendamento")) {
                tempHorarioAgendamento = new GeneralModel.HorarioAgendamento();
            }
            else if(tagToLower.equals("horarios") && tempHorarioAgendamento != null) {
                horarios = new ArrayList<>();
            }
            else if(tagToLower.equals("atendecep")) {
                atendecep = new OrderEndModels.FinalizaPedidoRestauranteModelAtendeCEP();
            }
            else if(tagToLower.equals("dadosentrega")) {
                dadosentrega = new OrderEndModels.FinalizaPedidoRestauranteModelDadosEntrega();
            }
            else if(tagToLower.equals("selecaoend")) {
                selecaoend = new ArrayList<>();
            }
            else if(tagToLower.equals("finalizapedidorestaurantemodeldadosentregaselecaoendereco")) {
                tempSelecaoEnd = new OrderEndModels.FinalizaPedidoRestauranteModelDadosEntregaSelecaoEndereco();
            }
            else if(tagToLower.equals("dadospagto")) {
                dadospagto = new OrderEndModels.FinalizaPedidoRestauranteModelDadosPagamento();
            }
            else if (tagToLower.equals("pagtos")) {
                pagtos = new ArrayList<>();
            }
            else if(tagToLower.equals("cartao")) {
                cartao = new ArrayList<>();
            }
            else if(tagToLower.equals("online")) {
                online = new ArrayList<>();
            }
            else if(tagToLower.equals("finalizapedidorestaurantemodeldadospagamentodata")) {
                // Only one of the three lists is expected to be open, so the first non-null one
                // takes the new entry; for example inside cartao, with pagtos already closed and
                // nulled, tempCartao is created.
                if(pagtos != null) {
                    tempPagto = new OrderEndModels.FinalizaPedidoRestauranteModelDadosPagamentoData();
                }
                else if(cartao != null) {
                    tempCartao = new OrderEndModels.FinalizaPedidoRestauranteModelDadosPagamentoData();
                }
                else if(online != null) {
                    tempOnline = new OrderEndModels.FinalizaPedidoRestauranteModelDadosPagamentoData();
                }
            }
            else if (tagToLower.equals("itens")) {
                itens = new ArrayList<>();
            }
            else if(tagToLower.equals("finalizapedidorestaurantemodelprato")) {
                tempItem = new OrderEndModels.FinalizaPedidoRestauranteModelPrato();
            }
            else if(tagToLower.equals("voucher") && voucher == null) {
                voucher = new OrderEndModels.FinalizaPedidoRestauranteModelVoucher();
            }

        }

        @Override
        @SuppressLint("DefaultLocale")
        public void endElement(String uri, String localName, String qName) {
            String tagToLower = localName.toLowerCase();

            // Slot fields are routed by tempHorarioAgendamento being non-null, which holds from a
            // horarioagendamento start until its end.
            if(tagToLower.equals("dia") && tempHorarioAgendamento != null) {
                tempHorarioAgendamento.setDIA(tempString);
            }
            else if(tagToLower.equals("string") && horarios != null) {
                horarios.add(tempString);
            }
            else if(tagToLower.equals("horarios") && tempHorarioAgendamento != null) {
                tempHorarioAgendamento.setHORARIOS(horarios);
            }
            else if(tagToLower.equals("selected") && tempHorarioAgendamento != null) {
                tempHorarioAgendamento.setSELECTED(tempString);
            }
            else if(tagToLower.equals("value") && tempHorarioAgendamento != null) {
                tempHorarioAgendamento.setVALUE(tempString);
            }
            else if(tagToLower.equals("horarioagendamento") && agendamento != null) {
                // Adds the finished slot and clears it, so slot-only tags such as dia and value
                // stop matching until the next slot starts.
                horariosAgendamento.add(tempHorarioAgendamento);
                tempHorarioAgendamento = null;
            }
            else if(tagToLower.equals("agendamento") && !agend) {
                agendamento.setAGENDAMENTO(horariosAgendamento);
                agend = true;
            }
            else if(tagToLower.equals("agendamento") && agend) {
                model.setAGENDAMENTO(agendamento);
                agendamento = null;
                agend = false;
            }
            else if(tagToLower.equals("datapedido") && agendamento != null) {
                agendamento.setDATAPEDIDO(tempString);
            }
            else if(tagToLower.equals("horapedido") && agendamento != null) {
                agendamento.setHORAPEDIDO(tempString);
            }
            else if(tagToLower.equals("indselecionado") && agendamento != null) {
                agendamento.setINDSELECIONADO(tempString);
            }
            else if(tagToLower.equals("tipopedido") && agendamento != null) {
                agendamento.setTIPOPEDIDO(tempString);
            }
            else if(tagToLower.equals("tipoprogramacao") && agendamento != null) {
                agendamento.setTIPOPROGRAMACAO(tempString);
            }
            else if(tagToLower.equals("atende") && atendecep != null) {
                // parseBoolean gives true only for "true" ignoring case; any other text, empty
                // included, gives false.
                atendecep.setATENDE(Boolean.parseBoolean(tempString));
            }
            else if(tagToLower.equals("codfilial") && atendecep != null) {
                // parseShort throws NumberFormatException on empty text or values outside
                // -32768..32767; this is not caught here and ends the parse.
                atendecep.setCODFILIAL(Short.parseShort(tempString));
            }
            else if(tagToLower.equals("taxacep") && atendecep != null) {
                atendecep.setTAXACEP(tempString);
            }
            else if(tagToLower.equals("atendecep")) {
                model.setATENDECEP(atendecep);
                atendecep = null;
            }
            else if(tagToLower.equals("bairrorestaurante")) {
                model.setBAIRRORESTAURANTE(tempString);
            }
            else if(tagToLower.equals("cep") && dadosentrega == null) {
                model.setCEP(tempString);
            }
            else if(tagToLower.equals("codfilial")) {
                model.setCODFILIAL(Short.parseShort(tempString));
            }
            else if(tagToLower.equals("codigopedido")) {
                // A non-numeric order code is logged and the model keeps its previous value
                // instead of the parse failing.
                try {
                    model.setCODIGOPEDIDO(Integer.parseInt(tempString));
                    Log.d("C\u00f3digo Pedido: ", tempString);
                } catch (NumberFormatException e) {
                    Log.d("Exception", e.getMessage());
                    Log.d("C\u00f3digo Pedido: ", tempString);
                }
            }
            else if(tagToLower.equals("codrestaurante")) {
                model.setCODRESTAURANTE(Short.parseShort(tempString));
            }
            else if(tagToLower.equals("bairro") && dadosentrega != null && tempSelecaoEnd == null) {
                dadosentrega.setBAIRRO(tempString);
            }
            else if(tagToLower.equals("cep") && dadosentrega != null && tempSelecaoEnd == null) {
                dadosentrega.setCEP(tempString);
            }
            else if(tagToLower.equals("cidade") && dadosentrega != null && tempSelecaoEnd == null) {
                dadosentrega.setCIDADE(tempString);
            }
            else if(tagToLower.equals("comboend") && dadosentrega != null) {
                dadosentrega.setCOMBOEND(Boolean.parseBoolean(tempString));
            }
            else if(tagToLower.equals("complemento") && dadosentrega != null && tempSelecaoEnd == null) {
                dadosentrega.setCOMPLEMENTO(tempString);
            }
            else if(tagToLower.equals("ddd1") && dadosentrega != null && tempSelecaoEnd == null) {
                dadosentrega.setDDD1(tempString);
            }
            else if(tagToLower.equals("ddd2") && dadosentrega != null && tempSelecaoEnd == null) {
                dadosentrega.setDDD2(tempString);
            }
            else if(tagToLower.equals("telefone1") && dadosentrega != null && tempSelecaoEnd == null) {
                dadosentrega.setTELEFONE1(tempString);
            }
            else if(tagToLower.equals("telefone2") && dadosentrega != null && tempSelecaoEnd == null) {
                dadosentrega.setTELEFONE2(tempString);
            }
            else if(tagToLower.equals("endereco") && dadosentrega != null && tempSelecaoEnd == null) {
                dadosentrega.setENDERECO(tempString);
            }
            else if(tagToLower.equals("estado") && dadosentrega != null && tempSelecaoEnd == null) {
                dadosentrega.setESTADO(tempString);
            }
            else if(tagToLower.equals("nome") && dadosentrega != null) {
                dadosentrega.setNOME(tempString);
            }
            else if(tagToLower.equals("numero") && dadosentrega != null && tempSelecaoEnd == null) {
                dadosentrega.setNUMERO(tempString);
            }
            else if(tagToLower.equals("obscliente") && dadosentrega != null) {
                dadosentrega.setOBSCLIENTE(tempString);
            }
            else if(tagToLower.equals("operend") && dadosentrega != null) {
                dadosentrega.setOPEREND(tempString);
            }
            else if(tagToLower.equals("bairro") && tempSelecaoEnd != null) {
                tempSelecaoEnd.setBAIRRO(tempString);
            }
            else if(tagToLower.equals("cep") && tempSelecaoEnd != null) {
                tempSelecaoEnd.setCEP(tempString);
            }
            else if(tagToLower.equals("cep_unico") && tempSelecaoEnd != null) {
                tempSelecaoEnd.setCEP_UNICO(Boolean.parseBoolean(tempString));
            }
            else if(tagToLower.equals("cidade") && tempSelecaoEnd != null) {
                tempSelecaoEnd.setCIDADE(tempString);
            }
            else if(tagToLower.equals("complemento") && tempSelecaoEnd != null) {
                tempSelecaoEnd.setCOMPLEMENTO(tempString);
            }
            else if(tagToLower.equals("ddd1") && tempSelecaoEnd != null) {
                tempSelecaoEnd.setDDD1(tempString);
            }
            else if(tagToLower.equals("ddd2") && tempSelecaoEnd != null) {
                tempSelecaoEnd.setDDD2(tempString);
            }
            else if(tagToLower.equals("endereco") && tempSelecaoEnd != null) {
                tempSelecaoEnd.setENDERECO(tempString);
            }
            else if(tagToLower.equals("estado") && tempSelecaoEnd != null) {
                tempSelecaoEnd.setESTADO(tempString);
            }
            else if(tagToLower.equals("numero") && tempSelecaoEnd != null) {
                tempSelecaoEnd.setNUMERO(tempString);
            }
            else if(tagToLower.equals("oper") && tempSelecaoEnd != null) {
                tempSelecaoEnd.setOPER(tempString);
            }
            else if(tagToLower.equals("telefone1") && tempSelecaoEnd != null) {
                tempSelecaoEnd.setTELEFONE1(tempString);
            }
            else if(tagToLower.equals("telefone2") && tempSelecaoEnd != null) {
                tempSelecaoEnd.setTELEFONE2(tempString);
            }
            else if(tagToLower.equals("tipo") && tempSelecaoEnd != null) {
                tempSelecaoEnd.setTIPO(tempString);
            }
            else if(tagToLower.equals("finalizapedidorestaurantemodeldadosentregaselecaoendereco")) {
                selecaoend.add(tempSelecaoEnd);
                tempSelecaoEnd = null;
            }
            else if(tagToLower.equals("selecaoend")) {
                dadosentrega.setSELECAOEND(selecaoend);
            }
            else if(tagToLower.equals("telefone1")) {
                dadosentrega.setTELEFONE1(tempString);
            }
            else if(tagToLower.equals("telefone2")) {
                dadosentrega.setTELEFONE2(tempString);
            }
            else if(tagToLower.equals("tipo")) {
                dadosentrega.setTIPO(tempString);
            }
            else if(tagToLower.equals("dadosentrega")) {
                model.setDADOSENTREGA(dadosentrega);
            }
            else if(tagToLower.equals("codigopagto")) {
                if(tempPagto != null) {
                    tempPagto.setCODIGOPAGTO(tempString);
                }
                else if(tempCartao != null) {
                    tempCartao.setCODIGOPAGTO(tempString);
                }
                else if(tempOnline != null) {
                    tempOnline.setCODIGOPAGTO(tempString);
                }
            }
            else if(tagToLower.equals("descricaopagto")) {
                if(tempPagto != null) {
                    tempPagto.setDESCRICAOPAGTO(tempString);
                }
                else if(tempCartao != null) {
                    tempCartao.setDESCRICAOPAGTO(tempString);
                }
                else if(tempOnline != null) {
                    tempOnline.setDESCRICAOPAGTO(tempString);
                }
            }
            else if(tagToLower.equals("iconepagto")) {
                if(tempPagto != null) {
                    tempPagto.setICONEPAGTO(tempString);
                }
                else if(tempCartao != null) {
                    tempCartao.setICONEPAGTO(tempString);
                }
                else if(tempOnline != null) {
                    tempOnline.setICONEPAGTO(tempString);
                }
            }
            else if(tagToLower.equals("finalizapedidorestaurantemodeldadospagamentodata")) {
                // Appends the finished entry to the open list and nulls the temp so the next entry
                // starts fresh.
                if(pagtos != null) {
                    pagtos.add(tempPagto);
                    tempPagto = null;
                }
                else if(cartao != null) {
                    cartao.add(tempCartao);
                    tempCartao = null;
                }
                else if(online != null) {
                    online.add(tempOnline);
                    tempOnline = null;
                }
            }
            else if(tagToLower.equals("pagtos")) {
                dadospagto.setPAGTOS(pagtos);
                pagtos = null;
            }
            else if(tagToLower.equals("cartao")) {
                dadospagto.setCARTAO(cartao);
                cartao = null;
            }
            else if(tagToLower.equals("online")) {
                dadospagto.setONLINE(online);
                online = null;
            }
            else if(tagToLower.equals("temcartao")) {
                dadospagto.setTEMCARTAO(Boolean.parseBoolean(tempString));
            }
            else if(tagToLower.equals("dadospagto")) {
                model.setDADOSPAGTO(dadospagto);
                dadospagto = null;
            }
            else if(tagToLower.equals("enderecorestaurante")) {
                model.setENDERECORESTAURANTE(tempString);
            }
            else if(tagToLower.equals("erro")) {
                model.setERRO(Boolean.parseBoolean(tempString));
            }
            else if(tagToLower.equals("erromensagem")) {
                model.setERROMENSAGEM(tempString);
            }
            else if(tagToLower.equals("temcartao")) {
                dadospagto.setTEMCARTAO(Boolean.parseBoolean(tempString));
            }
            else if(tagToLower.equals("codigoprato") && tempItem != null) {
                tempItem.setCODIGOPRATO(Integer.parseInt(tempString));
            }
            else if(tagToLower.equals("idorderitem") && tempItem != null) {
                tempItem.setIDORDERITEM(Integer.parseInt(tempString));
            }
            else if(tagToLower.equals("nomeprato") && tempItem != null) {
                tempItem.setNOMEPRATO(tempString);
            }
            else if(tagToLower.equals("obsprato") && tempItem != null) {
                tempItem.setOBSPRATO(tempString);
            }
            else if(tagToLower.equals("qtdeprato") && tempItem != null) {
                tempItem.setQTDEPRATO(tempString);
            }
            else if(tagToLower.equals("textoopcoes") && tempItem != null) {
                tempItem.setTEXTOOPCOES(tempString);
            }
            else if(tagToLower.equals("valorprato") && tempItem != null) {
                tempItem.setVALORPRATO(tempString);
            }
            else if(tagToLower.equals("valorunitario") && tempItem != null) {
                tempItem.setVALORUNITARIO(tempString);
            }
            else if(tagToLower.equals("finalizapedidorestaurantemodelprato")) {
                itens.add(tempItem);
                tempItem = null;
            }
            else if(tagToLower.equals("itens")) {
                model.setITENS(itens);
            }
            else if(tagToLower.equals("imagemformatada") && pagtos == null) {
                model.setIMAGEMFORMATADA(tempString);
            }
            else if(tagToLower.equals("logorestaurante")) {
                model.setLOGORESTAURANTE(tempString);
            }
            else if(tagToLower.equals("nomerestaurante")) {
                model.setNOMERESTAURANTE(tempString);
            }
            else if(tagToLower.equals("pedminimo")) {
                // parseFloat expects a dot as decimal separator; text such as "12,50" throws
                // NumberFormatException, which reaches responseToModel's handler.
                model.setPEDMINIMO(Float.parseFloat(tempString));
            }
            else if(tagToLower.equals("tempoentregarestaurante")) {
                model.setTEMPOENTREGARESTAURANTE(tempString);
            }
            else if(tagToLower.equals("textoaviso")) {
                model.setTEXTOAVISO(tempString);
            }
            else if(tagToLower.equals("ufrestaurante")) {
                model.setUFRESTAURANTE(tempString);
            }
            else if(tagToLower.equals("url")) {
                model.setURL(tempString);
            }
            else if(tagToLower.equals("vldesconto")) {
                model.setVLDESCONTO(tempString);
            }
            else if(tagToLower.equals("vlsubtotal")) {
                model.setVLSUBTOTAL(tempString);
            }
            else if(tagToLower.equals("vltaxa")) {
                model.setVLTAXA(tempString);
            }
            else if(tagToLower.equals("vltotal")) {
                model.setVLTOTAL(tempString);
            }
            else if(tagToLower.equals("cpfobrigatorio")) {
                model.setCPFOBRIGATORIO(Boolean.parseBoolean(tempString));
            }
            else if(tagToLower.equals("literal")) {
                voucher.setLITERAL(tempString);
            }
            else if(tagToLower.equals("pedevoucher")) {
                voucher.setPEDEVOUCHER(tempString);
            }
            else if(tagToLower.equals("voucher") && voucher != null && !vouch) {
                voucher.setVOUCHER(tempString);
                vouch = true;
            }
            else if(tagToLower.equals("voucher") && voucher != null) {
                model.setVOUCHER(voucher);
            }
            // Clearing after every end tag keeps a parent's closing tag from seeing the text of
            // its last child.
            tempString = "";
        }

        /**
         * Appending rather than assigning joins split text; for example "12,50" delivered as "12,"
         * and "50" ends up as "12,50".
         */
        @Override
        public void characters(char[] ch, int start, int length) {
            //o texto de um elemento pode chegar em varias partes
            tempString += new String(ch, start, length);
        }
    }

    /**
     * Service client for these responses: the base class, not shown, supplies the request
     * handling, and subclasses only implement updateUI to show the parsed model.
     */
    public static abstract class ClientOrderEndRepository extends ServiceClient {

        public ClientOrderEndRepository(Context context) {
            super(context);
        }

        @Override
        public void responseToModel(String result) {

            try {
                OrderEndModels.OrderEndModel model = getOrderEndModel(result);
                updateUI(model);
            } catch (IOException e) {
                Log.e("IOException", e.getMessage());
            } catch (SAXException e) {
                Log.e("SAXException", e.getMessage());
            } catch (ParserConfigurationException e) {
                Log.e("ParserConfigurationException", e.getMessage());
            } catch (NumberFormatException e) {
                Log.e("NumberFormatException", e.getMessage());
            }
        }

        /**
         * Receives the parsed model, which may be null, as noted above.
         */
        public abstract void updateUI(OrderEndModels.OrderEndModel result);
    }
}
