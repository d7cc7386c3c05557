/*
 * Plain mutable value holders, grouped as static nested classes under one outer class.
 * MenuDetailModel carries a flat set of String, numeric and boolean values plus lists of
 * GeneralModel types. AddMenuItemModel pairs a GeneralModel.MenuDetailSearchModel with an
 * AdicionarPratoModelFormData, which in turn holds a list of
 * AdicionarPratoModelFormDataSelectValue name/value pairs. No method computes, converts or
 * validates anything. Each setter stores its argument as given and each getter returns the stored
 * value, so calls may come in any order and unset fields keep Java's defaults.
 */
package models;

import java.util.List;

/**
 * The outer class has no fields or methods of its own. Because every nested class is static,
 * callers build one with new MenuDetailModels.MenuDetailModel() and need no outer instance.
 */
public class MenuDetailModels {

    /**
     * No constructor is declared, so the implicit no-arg constructor applies. Every String, list
     * and object field starts as null, the short and int fields start at 0, and the booleans start
     * at false until their setters run.
     */
    public static class MenuDetailModel {
        /**
         * Both codes are short, so they range from -32768 to 32767. An int coming from elsewhere
         * has to be cast, and the cast wraps silently: (short) 40000 becomes 40000 - 65536 =
         * -25536 with no error.
         */
        private short CODFILIAL, CODRESTAURANTE;
        private String NOMERESTAURANTE, LOGORESTAURANTE, URLRESTAURANTE;
        private String CEP, ENDERECORESTAURANTE, BAIRRORESTAURANTE, CIDADERESTAURANTE;
        private String ICONESMEDIAGERAL, FOTOGRDE;
        /**
         * The list is kept by reference. setGRUPOS stores the caller's own list without copying
         * it, and getGRUPOS hands back that same instance, so an element added through either side
         * is seen by the other. ENDERECOSELECAO and HORARIOS behave the same way.
         */
        private List<GeneralModel.GrupoPrato> GRUPOS;
        private String TIPOSPAGTO, HORARIO;
        /**
         * VALORPEDIDOMIN is a String, like TEMPOENTREGA below, so this class never parses or
         * range-checks it. Whatever text is set comes back unchanged.
         */
        private String VALORPEDIDOMIN;
        private String TEMPOENTREGA;
        private String GRUPOSELECIONADO;
        private String TEXTOLIVRE;

        private String LISTA;
        /**
         * PAGINA defaults to 0, and setPAGINA accepts any int, negative values included.
         */
        private int PAGINA;
        private String DATAPESQUISA, HORAPESQUISA;
        private String TIPOSCOZINHA;
        private String TIPO;
        private String TEXTOPROMO, PROMOCAO;
        private String TEXTOAVISO;
        private String BOTAO1, BOTAO2, TITLEBOTAO1, TITLEBOTAO2;
        private List<GeneralModel.EnderecoSelecao> ENDERECOSELECAO;
        /**
         * The boolean fields are read through is-prefixed getters such as isEXIBEPASSOS, which is
         * the JavaBeans form for boolean properties. They read false until set.
         */
        private boolean EXIBEPASSOS;
        private boolean FAVORITO;
        /**
         * FAVORITOS is a String kept apart from the boolean FAVORITO above. Setting one never
         * changes the other.
         */
        private String FAVORITOS;
        private String ORIGEM;

        private String CLASSAGENDAMENTO;
        private String LITAGENDAMENTO1;
        private String LITAGENDAMENTO2;
        private String TITLEAGENDAMENTO;
        private String PAGBLANK;

        private String EXIBE;

        private GeneralModel.Prato PRATO;
        private String FOTOPRATO;
        private boolean LOGIN;
        private boolean TEMFOTO;
        private String LINKINFORESTAURANTE;
        private String CBASE;

        private boolean VERMENOS;

        private List<GeneralModel.Horario> HORARIOS;

        private String TITLEPRINCIPAL;
        /**
         * ESTRELASAVALIACAO and TOTALAVALIACOES are not linked. Nothing checks that the star value
         * lies in any range, or that it agrees with the total.
         */
        private int ESTRELASAVALIACAO;
        private int TOTALAVALIACOES;

        /**
         * ERRO and ERROMENSAGEM are set independently. setERRO(true) leaves the message null
         * unless setERROMENSAGEM is also called, and a message can be present while ERRO is still
         * false.
         */
        private boolean ERRO;
        private String ERROMENSAGEM;

        /**
         * Under JavaBeans introspection, the property name taken from getBAIRRORESTAURANTE stays
         * "BAIRRORESTAURANTE". When the first two letters after "get" are both uppercase the name
         * is not decapitalized, so here it matches the field name exactly.
         */
        public String getBAIRRORESTAURANTE() {
            return BAIRRORESTAURANTE;
        }

        public void setBAIRRORESTAURANTE(String bAIRRORESTAURANTE) {
            BAIRRORESTAURANTE = bAIRRORESTAURANTE;
        }

        public String getBOTAO1() {
            return BOTAO1;
        }

        public void setBOTAO1(String bOTAO1) {
            BOTAO1 = bOTAO1;
        }

        public String getBOTAO2() {
            return BOTAO2;
        }

        public void setBOTAO2(String bOTAO2) {
            BOTAO2 = bOTAO2;
        }

        public String getCBASE() {
            return CBASE;
        }

        public void setCBASE(String cBASE) {
            CBASE = cBASE;
        }

        public String getCEP() {
            return CEP;
        }

        public void setCEP(String cEP) {
            CEP = cEP;
        }

        public String getCIDADERESTAURANTE() {
            return CIDADERESTAURANTE;
        }

        public void setCIDADERESTAURANTE(String cIDADERESTAURANTE) {
            CIDADERESTAURANTE = cIDADERESTAURANTE;
        }

        public String getCLASSAGENDAMENTO() {
            return CLASSAGENDAMENTO;
        }

        public void setCLASSAGENDAMENTO(String cLASSAGENDAMENTO) {
            CLASSAGENDAMENTO = cLASSAGENDAMENTO;
        }

        public short getCODFILIAL() {
            return CODFILIAL;
        }

        /**
         * The parameter is short, so setCODFILIAL(5) does not compile. A method argument is never
         * narrowed from int implicitly, so callers must write setCODFILIAL((short) 5).
         */
        public void setCODFILIAL(short cODFILIAL) {
            CODFILIAL = cODFILIAL;
        }

        public short getCODRESTAURANTE() {
            return CODRESTAURANTE;
        }

        public void setCODRESTAURANTE(short cODRESTAURANTE) {
            CODRESTAURANTE = cODRESTAURANTE;
        }

        public String getDATAPESQUISA() {
            return DATAPESQUISA;
        }

        public void setDATAPESQUISA(String dATAPESQUISA) {
            DATAPESQUISA = dATAPESQUISA;
        }

        public String getENDERECORESTAURANTE() {
            return ENDERECORESTAURANTE;
        }

        public void setENDERECORESTAURANTE(String eNDERECORESTAURANTE) {
            ENDERECORESTAURANTE = eNDERECORESTAURANTE;
        }

        public List<GeneralModel.EnderecoSelecao> getENDERECOSELECAO() {
            return ENDERECOSELECAO;
        }

        /**
         * A null argument is stored as is, after which getENDERECOSELECAO returns null rather than
         * an empty list.
         */
        public void setENDERECOSELECAO(List<GeneralModel.EnderecoSelecao> eNDERECOSELECAO) {
            ENDERECOSELECAO = eNDERECOSELECAO;
        }

        public int getESTRELASAVALIACAO() {
            return ESTRELASAVALIACAO;
        }

        public void setESTRELASAVALIACAO(int eSTRELASAVALIACAO) {
            ESTRELASAVALIACAO = eSTRELASAVALIACAO;
        }

        public String getEXIBE() {
            return EXIBE;
        }

        public void setEXIBE(String eXIBE) {
            EXIBE = eXIBE;
        }

        public boolean isEXIBEPASSOS() {
            return EXIBEPASSOS;
        }

        public void setEXIBEPASSOS(boolean eXIBEPASSOS) {
            EXIBEPASSOS = eXIBEPASSOS;
        }

        public boolean isFAVORITO() {
            return FAVORITO;
        }

        public void setFAVORITO(boolean fAVORITO) {
            FAVORITO = fAVORITO;
        }

        public String getFAVORITOS() {
            return FAVORITOS;
        }

        public void setFAVORITOS(String fAVORITOS) {
            FAVORITOS = fAVORITOS;
        }

        public String getFOTOGRDE() {
            return FOTOGRDE;
        }

        public void setFOTOGRDE(String fOTOGRDE) {
            FOTOGRDE = fOTOGRDE;
        }

        public String getFOTOPRATO() {
            return FOTOPRATO;
        }

        public void setFOTOPRATO(String fOTOPRATO) {
            FOTOPRATO = fOTOPRATO;
        }

        /**
         * getGRUPOS returns null until setGRUPOS has run, so code that iterates the result must
         * handle that case.
         */
        public List<GeneralModel.GrupoPrato> getGRUPOS() {
            return GRUPOS;
        }

        public void setGRUPOS(List<GeneralModel.GrupoPrato> gRUPOS) {
            GRUPOS = gRUPOS;
        }

        public String getGRUPOSELECIONADO() {
            return GRUPOSELECIONADO;
        }

        public void setGRUPOSELECIONADO(String gRUPOSELECIONADO) {
            GRUPOSELECIONADO = gRUPOSELECIONADO;
        }

        public String getHORAPESQUISA() {
            return HORAPESQUISA;
        }

        public void setHORAPESQUISA(String hORAPESQUISA) {
            HORAPESQUISA = hORAPESQUISA;
        }

        public String getHORARIO() {
            return HORARIO;
        }

        public void setHORARIO(String hORARIO) {
            HORARIO = hORARIO;
        }

        /**
         * HORARIOS is a list distinct from the String HORARIO. Setting one does not fill or clear
         * the other.
         */
        public List<GeneralModel.Horario> getHORARIOS() {
            return HORARIOS;
        }

        public void setHORARIOS(List<GeneralModel.Horario> hORARIOS) {
            HORARIOS = hORARIOS;
        }

        public String getICONESMEDIAGERAL() {
            return ICONESMEDIAGERAL;
        }

        public void setICONESMEDIAGERAL(String iCONESMEDIAGERAL) {
            ICONESMEDIAGERAL = iCONESMEDIAGERAL;
        }

        public String getLINKINFORESTAURANTE() {
            return LINKINFORESTAURANTE;
        }

        public void setLINKINFORESTAURANTE(String lINKINFORESTAURANTE) {
            LINKINFORESTAURANTE = lINKINFORESTAURANTE;
        }

        public String getLISTA() {
            return LISTA;
        }

        public void setLISTA(String lISTA) {
            LISTA = lISTA;
        }

        public String getLITAGENDAMENTO1() {
            return LITAGENDAMENTO1;
        }

        public void setLITAGENDAMENTO1(String lITAGENDAMENTO1) {
            LITAGENDAMENTO1 = lITAGENDAMENTO1;
        }

        public String getLITAGENDAMENTO2() {
            return LITAGENDAMENTO2;
        }

        public void setLITAGENDAMENTO2(String lITAGENDAMENTO2) {
            LITAGENDAMENTO2 = lITAGENDAMENTO2;
        }

        public boolean isLOGIN() {
            return LOGIN;
        }

        public void setLOGIN(boolean lOGIN) {
            LOGIN = lOGIN;
        }

        public String getLOGORESTAURANTE() {
            return LOGORESTAURANTE;
        }

        public void setLOGORESTAURANTE(String lOGORESTAURANTE) {
            LOGORESTAURANTE = lOGORESTAURANTE;
        }

        public String getNOMERESTAURANTE() {
            return NOMERESTAURANTE;
        }

        public void setNOMERESTAURANTE(String nOMERESTAURANTE) {
            NOMERESTAURANTE = nOMERESTAURANTE;
        }

        public String getORIGEM() {
            return ORIGEM;
        }

        public void setORIGEM(String oRIGEM) {
            ORIGEM = oRIGEM;
        }

        public String getPAGBLANK() {
            return PAGBLANK;
        }

        public void setPAGBLANK(String pAGBLANK) {
            PAGBLANK = pAGBLANK;
        }

        public int getPAGINA() {
            return PAGINA;
        }

        public void setPAGINA(int pAGINA) {
            PAGINA = pAGINA;
        }

        public GeneralModel.Prato getPRATO() {
            return PRATO;
        }

        /**
         * Only the reference to the GeneralModel.Prato is stored. Later changes made to that
         * object through the caller's reference show through getPRATO.
         */
        public void setPRATO(GeneralModel.Prato pRATO) {
            PRATO = pRATO;
        }

        public String getPROMOCAO() {
            return PROMOCAO;
        }

        public void setPROMOCAO(String pROMOCAO) {
            PROMOCAO = pROMOCAO;
        }

        public boolean isTEMFOTO() {
            return TEMFOTO;
        }

        public void setTEMFOTO(boolean tEMFOTO) {
            TEMFOTO = tEMFOTO;
        }

        public String getTEMPOENTREGA() {
            return TEMPOENTREGA;
        }

        public void setTEMPOENTREGA(String tEMPOENTREGA) {
            TEMPOENTREGA = tEMPOENTREGA;
        }

        public String getTEXTOAVISO() {
            return TEXTOAVISO;
        }

        public void setTEXTOAVISO(String tEXTOAVISO) {
            TEXTOAVISO = tEXTOAVISO;
        }

        public String getTEXTOLIVRE() {
            return TEXTOLIVRE;
        }

        public void setTEXTOLIVRE(String tEXTOLIVRE) {
            TEXTOLIVRE = tEXTOLIVRE;
        }

        public String getTEXTOPROMO() {
            return TEXTOPROMO;
        }

        public void setTEXTOPROMO(String tEXTOPROMO) {
            TEXTOPROMO = tEXTOPROMO;
        }

        public String getTIPO() {
            return TIPO;
        }

        public void setTIPO(String tIPO) {
            TIPO = tIPO;
        }

        public String getTIPOSCOZINHA() {
            return TIPOSCOZINHA;
        }

        public void setTIPOSCOZINHA(String tIPOSCOZINHA) {
            TIPOSCOZINHA = tIPOSCOZINHA;
        }

        public String getTIPOSPAGTO() {
            return TIPOSPAGTO;
        }

        public void setTIPOSPAGTO(String tIPOSPAGTO) {
            TIPOSPAGTO = tIPOSPAGTO;
        }

        public String getTITLEAGENDAMENTO() {
            return TITLEAGENDAMENTO;
        }

        public void setTITLEAGENDAMENTO(String tITLEAGENDAMENTO) {
            TITLEAGENDAMENTO = tITLEAGENDAMENTO;
        }

        public String getTITLEBOTAO1() {
            return TITLEBOTAO1;
        }

        public void setTITLEBOTAO1(String tITLEBOTAO1) {
            TITLEBOTAO1 = tITLEBOTAO1;
        }

        public String getTITLEBOTAO2() {
            return TITLEBOTAO2;
        }

        public void setTITLEBOTAO2(String tITLEBOTAO2) {
            TITLEBOTAO2 = tITLEBOTAO2;
        }

        public String getTITLEPRINCIPAL() {
            return TITLEPRINCIPAL;
        }

        public void setTITLEPRINCIPAL(String tITLEPRINCIPAL) {
            TITLEPRINCIPAL = tITLEPRINCIPAL;
        }

        public int getTOTALAVALIACOES() {
            return TOTALAVALIACOES;
        }

        public void setTOTALAVALIACOES(int tOTALAVALIACOES) {
            TOTALAVALIACOES = tOTALAVALIACOES;
        }

        public String getURLRESTAURANTE() {
            return URLRESTAURANTE;
        }

        public void setURLRESTAURANTE(String uRLRESTAURANTE) {
            URLRESTAURANTE = uRLRESTAURANTE;
        }

        public String getVALORPEDIDOMIN() {
            return VALORPEDIDOMIN;
        }

        public void setVALORPEDIDOMIN(String vALORPEDIDOMIN) {
            VALORPEDIDOMIN = vALORPEDIDOMIN;
        }

        public boolean isVERMENOS() {
            return VERMENOS;
        }

        public void setVERMENOS(boolean vERMENOS) {
            VERMENOS = vERMENOS;
        }

        /**
         * A fresh instance reports false here, so reading isERRO cannot tell "no error" apart from
         * "never set".
         */
        public boolean isERRO() {
            return ERRO;
        }

        public void setERRO(boolean eRRO) {
            ERRO = eRRO;
        }

        public String getERROMENSAGEM() {
            return ERROMENSAGEM;
        }

        public void setERROMENSAGEM(String eRROMENSAGEM) {
            ERROMENSAGEM = eRROMENSAGEM;
        }
    }

    /**
     * Holds two independently set parts, both null until assigned. Nothing checks that DadosUrl
     * and DadosForm describe the same item.
     */
    public static class AddMenuItemModel {

        private GeneralModel.MenuDetailSearchModel DadosUrl;
        private AdicionarPratoModelFormData DadosForm;


        public GeneralModel.MenuDetailSearchModel getDadosUrl() {
            return DadosUrl;
        }

        public void setDadosUrl(GeneralModel.MenuDetailSearchModel dadosUrl) {
            DadosUrl = dadosUrl;
        }

        public AdicionarPratoModelFormData getDadosForm() {
            return DadosForm;
        }

        public void setDadosForm(AdicionarPratoModelFormData dadosForm) {
            DadosForm = dadosForm;
        }
    }

    /**
     * Form values for one addition. The two code Strings, the observation and the list start as
     * null, and Quantidade starts at 0.
     */
    public static class AdicionarPratoModelFormData {

        /**
         * Both halves are optional Strings. Either, both or neither may be null, and no check ties
         * them together.
         */
        private String CodigoPizzaMetade1;
        private String CodigoPizzaMetade2;
        /**
         * A list rather than a map, so two entries with the same NomeInput are both kept, in
         * insertion order. Finding a value by name is left to the caller.
         */
        private List<AdicionarPratoModelFormDataSelectValue> SelectedValues;

        private String Observacao;
        /**
         * Quantidade defaults to 0, and setQuantidade accepts zero or negative values unchanged.
         */
        private int Quantidade;

        public String getCodigoPizzaMetade1() {
            return CodigoPizzaMetade1;
        }

        public void setCodigoPizzaMetade1(String codigoPizzaMetade1) {
            CodigoPizzaMetade1 = codigoPizzaMetade1;
        }

        public String getCodigoPizzaMetade2() {
            return CodigoPizzaMetade2;
        }

        public void setCodigoPizzaMetade2(String codigoPizzaMetade2) {
            CodigoPizzaMetade2 = codigoPizzaMetade2;
        }

        public List<AdicionarPratoModelFormDataSelectValue> getSelectedValues() {
            return SelectedValues;
        }

        public void setSelectedValues(List<AdicionarPratoModelFormDataSelectValue> selectedValues) {
            SelectedValues = selectedValues;
        }

        public String getObservacao() {
            return Observacao;
        }

        public void setObservacao(String observacao) {
            Observacao = observacao;
        }

        public int getQuantidade() {
            return Quantidade;
        }

        public void setQuantidade(int quantidade) {
            Quantidade = quantidade;
        }

    }

    /**
     * One name/value pair, both plain Strings that stay null until set.
     */
    public static class AdicionarPratoModelFormDataSelectValue {

        private String NomeInput;
        private String ValorInput;

        public String getNomeInput() {
            return NomeInput;
        }

        public void setNomeInput(String nomeInput) {
            NomeInput = nomeInput;
        }

        public String getValorInput() {
            return ValorInput;
        }

        public void setValorInput(String valorInput) {
            ValorInput = valorInput;
        }
    }
}
