/*
 * Holds the records for restaurant search, menus, orders and user sessions as types nested under
 * one outer class. Most types only store values through getters and setters. Four of them compute
 * something: SERPSearchModel turns its fields into a query string, and Prato derives photo
 * presence, an image address and a plain-text description from its own fields. The restaurant
 * cover record derives its promotion flag from a string, and RequestParam holds either a single
 * value or ordered named values with child parameters. Records link by holding each other: a
 * WebSession holds user, order and cover, a search model wraps a SERP model, and a dish holds
 * option groups that hold items. Types declared without static need an enclosing GeneralModel
 * instance to be created, while the static ones can be built on their own.
 */
package models;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Serves only as a namespace and has no fields or methods of its own. Java requires an outer
 * instance for the non-static nested classes, as in new GeneralModel().new WebSession(). A
 * reflective constructor call for them must pass that outer instance as the first argument.
 */
public class GeneralModel {

    /**
     * Pairs each constant with a single character stored in genre, so code that needs the letter
     * reads the field instead of the constant name.
     */
    enum GenreEnum {
        MALE('M'),
        FEMALE('F');

        /**
         * Read directly as a field, with no getter. Enum constants are singletons, so every user
         * of MALE sees this same field.
         */
        public char genre;

        /**
         * Enum constructors are implicitly private, so these two constants are the only values,
         * and each one copies its letter into genre here.
         */
        private GenreEnum(char genre) {
            this.genre = genre;
        }
    }

    /**
     * Static holder for an error flag and a message. The two are independent: setting a message
     * does not set ERRO, so reporting an error needs both setters. ERRO starts false and the
     * message starts null.
     */
    public static class ErrorModel {
        private boolean ERRO;
        private String ERROMENSAGEM;

        public boolean isERRO() {
            return ERRO;
        }

        public void setERRO(boolean ERRO) {
            this.ERRO = ERRO;
        }

        public String getERROMENSAGEM() {
            return ERROMENSAGEM;
        }

        public void setERROMENSAGEM(String ERROMENSAGEM) {
            this.ERROMENSAGEM = ERROMENSAGEM;
        }
    }

    /**
     * Inner record that groups one visitor's state: a token string, user data, a login flag, the
     * current order and restaurant cover data. Each reference stays null until its setter is
     * called.
     */
    public class WebSession {
        private String URLTOKEN;
        private DadosUsuario DADOSUSUARIO;
        /**
         * Starts false and is set independently of DADOSUSUARIO. The class keeps no rule linking
         * the two, so either may be present without the other.
         */
        private boolean LOGADO;
        private WebSessionPedido PEDIDO;
        private WebSessionCapaRestaurante DADOSRESTAURANTECAPA;

        public String getURLTOKEN() {
            return URLTOKEN;
        }

        public void setURLTOKEN(String URLTOKEN) {
            this.URLTOKEN = URLTOKEN;
        }

        /**
         * Returns the stored DadosUsuario object itself, so changes made through it are seen by
         * this session.
         */
        public DadosUsuario getDADOSUSUARIO() {
            return DADOSUSUARIO;
        }

        public void setDADOSUSUARIO(DadosUsuario DADOSUSUARIO) {
            this.DADOSUSUARIO = DADOSUSUARIO;
        }

        public boolean isLOGADO() {
            return LOGADO;
        }

        public void setLOGADO(boolean LOGADO) {
            this.LOGADO = LOGADO;
        }

        public WebSessionPedido getPEDIDO() {
            return PEDIDO;
        }

        public void setPEDIDO(WebSessionPedido PEDIDO) {
            this.PEDIDO = PEDIDO;
        }

        public WebSessionCapaRestaurante getDADOSRESTAURANTECAPA() {
            return DADOSRESTAURANTECAPA;
        }

        public void setDADOSRESTAURANTECAPA(WebSessionCapaRestaurante DADOSRESTAURANTECAPA) {
            this.DADOSRESTAURANTECAPA = DADOSRESTAURANTECAPA;
        }
    }

    /**
     * Keeps three plain strings, each null until set. The class neither parses nor validates them,
     * so whatever text a caller stores comes back unchanged.
     */
    public class _WebAppModel {
        private String SESSION;
        private String DADOS;
        private String PEDIDOS;

        public String getSESSION() {
            return SESSION;
        }

        public void setSESSION(String SESSION) {
            this.SESSION = SESSION;
        }

        public String getDADOS() {
            return DADOS;
        }

        public void setDADOS(String DADOS) {
            this.DADOS = DADOS;
        }

        public String getPEDIDOS() {
            return PEDIDOS;
        }

        public void setPEDIDOS(String PEDIDOS) {
            this.PEDIDOS = PEDIDOS;
        }
    }

    /**
     * Pairs an int with a list of HorarioAgendamento entries. The int starts at 0 and the list
     * starts null. Nothing ties INDSELECIONADO to the size of AGENDAMENTO, so a reader must check
     * both before combining them.
     */
    public class Horario {
        private int INDSELECIONADO;
        private List<HorarioAgendamento> AGENDAMENTO;

        /**
         * Returns the stored list itself rather than a copy, so edits made through it change this
         * Horario.
         */
        public List<HorarioAgendamento> getAGENDAMENTO() {
            return AGENDAMENTO;
        }

        public void setAGENDAMENTO(List<HorarioAgendamento> AGENDAMENTO) {
            this.AGENDAMENTO = AGENDAMENTO;
        }

        public int getINDSELECIONADO() {
            return INDSELECIONADO;
        }

        public void setINDSELECIONADO(int INDSELECIONADO) {
            this.INDSELECIONADO = INDSELECIONADO;
        }
    }

    /**
     * Couples an int CodigoPrato, starting at 0, with a RestaurantMenuSearchModel that stays null
     * until setDadosCardapio is called.
     */
    public class MenuDetailSearchModel {
        private int CodigoPrato;
        private RestaurantMenuSearchModel DadosCardapio;

        public int getCodigoPrato() {
            return CodigoPrato;
        }

        public void setCodigoPrato(int codigoPrato) {
            CodigoPrato = codigoPrato;
        }

        public RestaurantMenuSearchModel getDadosCardapio() {
            return DadosCardapio;
        }

        public void setDadosCardapio(RestaurantMenuSearchModel dadosCardapio) {
            DadosCardapio = dadosCardapio;
        }
    }

    /**
     * Stores restaurant and branch codes as short, which limits them to -32768 through 32767. An
     * int argument must be cast before calling these setters, and casting a larger value wraps:
     * 40000 becomes -25536.
     */
    public class RestaurantMenuSearchModel {
        private short CodigoRestaurante;
        private short CodigoFilial;
        /**
         * Kept as a String so that leading zeros and separators survive exactly as given.
         */
        private String CEP;
        private int CodigoGrupo;

        public short getCodigoRestaurante() {
            return CodigoRestaurante;
        }

        public void setCodigoRestaurante(short codigoRestaurante) {
            CodigoRestaurante = codigoRestaurante;
        }

        public short getCodigoFilial() {
            return CodigoFilial;
        }

        public void setCodigoFilial(short codigoFilial) {
            CodigoFilial = codigoFilial;
        }

        public String getCEP() {
            return CEP;
        }

        public void setCEP(String CEP) {
            this.CEP = CEP;
        }

        public int getCodigoGrupo() {
            return CodigoGrupo;
        }

        public void setCodigoGrupo(int codigoGrupo) {
            CodigoGrupo = codigoGrupo;
        }
    }

    /**
     * Uses the same short-typed codes and range as RestaurantMenuSearchModel, plus a
     * SERPSearchModel that stays null until setDadosSERP is called.
     */
    public class RestaurantSearchModel {
        private short CodigoRestaurante;
        private short CodigoFilial;
        private SERPSearchModel DadosSERP;

        public short getCodigoRestaurante() {
            return CodigoRestaurante;
        }

        public void setCodigoRestaurante(short codigoRestaurante) {
            CodigoRestaurante = codigoRestaurante;
        }

        public short getCodigoFilial() {
            return CodigoFilial;
        }

        public void setCodigoFilial(short codigoFilial) {
            CodigoFilial = codigoFilial;
        }

        public SERPSearchModel getDadosSERP() {
            return DadosSERP;
        }

        public void setDadosSERP(SERPSearchModel dadosSERP) {
            DadosSERP = dadosSERP;
        }

    }

    /**
     * Collects search parameters and renders them with GetQueryString; each field's comment names
     * the query key it feeds. Tipo, Lista, ConsultaBase and Pagina start with defaults, and the
     * booleans start false. CEP and Data have no default, and Data supplies both the date key and
     * the time key.
     */
    public class SERPSearchModel {
        /* tipo */
        private String Tipo = "cep";

        /* lista */
        private String Lista = "completa";

        /* cBase */
        private String ConsultaBase = "sim";

        /* pagina */
        private int Pagina = 1; //1 por padrão

        /* cep */
        private String CEP;

        /* login */
        private boolean Logado;

        /* favoritos */
        private boolean Favoritos;

        /* dataPesquisa, horaPesquisa */
        private Date Data;

        /* promocao */
        private boolean Promocao;

        /* exibe */
        private boolean Abertos;

        /**
         * Renders Data as a four-digit year followed by a two-digit month and day, with no
         * separators, in the JVM default time zone. SimpleDateFormat keeps internal state and is
         * not thread-safe, so one instance should not be formatted from two threads at once.
         */
        private SimpleDateFormat formatData = new SimpleDateFormat("yyyyMMdd");

        /**
         * Renders the time of Data on the 24-hour clock as four digits, so 9:05 in the evening
         * becomes 2105. It uses the same default time zone as formatData, which keeps the date key
         * and the time key consistent with each other.
         */
        private SimpleDateFormat formatHora = new SimpleDateFormat("HHmm");

        public String getTipo() {
            return Tipo;
        }

        /**
         * Replaces the default cep. Any string is accepted and later inserted into the query as it
         * is.
         */
        public void setTipo(String tipo) {
            Tipo = tipo;
        }

        public String getLista() {
            return Lista;
        }

        public void setLista(String lista) {
            Lista = lista;
        }

        public String getConsultaBase() {
            return ConsultaBase;
        }

        public void setConsultaBase(String consultaBase) {
            ConsultaBase = consultaBase;
        }

        public int getPagina() {
            return Pagina;
        }

        /**
         * Accepts any int, including zero and negatives, and %d prints it unchanged; the default
         * is 1.
         */
        public void setPagina(int pagina) {
            Pagina = pagina;
        }

        public String getCEP() {
            return CEP;
        }

        /**
         * Stored without trimming or reformatting, so separators or spaces reach the query string
         * unchanged.
         */
        public void setCEP(String CEP) {
            this.CEP = CEP;
        }

        public boolean isLogado() {
            return Logado;
        }

        public void setLogado(boolean logado) {
            Logado = logado;
        }

        public boolean isFavoritos() {
            return Favoritos;
        }

        public void setFavoritos(boolean favoritos) {
            Favoritos = favoritos;
        }

        public Date getData() {
            return Data;
        }

        public void setData(Date data) {
            Data = data;
        }

        public boolean isPromocao() {
            return Promocao;
        }

        public void setPromocao(boolean promocao) {
            Promocao = promocao;
        }

        public boolean isAbertos() {
            return Abertos;
        }

        public void setAbertos(boolean abertos) {
            Abertos = abertos;
        }

        /**
         * Returns the live formatter. Replacing it through setFormatData changes the dataPesquisa
         * value that GetQueryString produces.
         */
        public SimpleDateFormat getFormatData() {
            return formatData;
        }

        public void setFormatData(SimpleDateFormat formatData) {
            this.formatData = formatData;
        }

        public SimpleDateFormat getFormatHora() {
            return formatHora;
        }

        public void setFormatHora(SimpleDateFormat formatHora) {
            this.formatHora = formatHora;
        }


        public String GetQueryString() {

            // Data is formatted twice, once for each key, from the same Date, so the date value
            // and the time value describe one moment.
            return String.format("tipo=%s&cep=%s&login=%s&lista=%s&favoritos=%s&dataPesquisa=%s&horaPesquisa=%s&cBase=%s&promocao=%s&exibe=%s&pagina=%d",
                    Tipo,
                    CEP,
                    Logado,
                    Lista,
                    Favoritos ? "sim" : "nao",
                    formatData.format(Data),
                    formatHora.format(Data),
                    ConsultaBase,
                    Promocao ? "sim" : "nao",
                    Abertos ? "abertos" : "todos",
                    Pagina);
        }
    }

    /**
     * Holds an order as separate string fields, each set and read on its own. The class does not
     * parse them or check that they agree with each other or with TEMPEDIDO.
     */
    public class WebSessionPedido {
        /**
         * Starts false and changes only through setTEMPEDIDO; filling the string fields does not
         * set it.
         */
        private boolean TEMPEDIDO;
        private String listaPrato;
        private String listapratoint;
        private String listapratoint1;
        private String listapratointOpc;
        private String listaQtdePrato;
        private String listaOpcoes;
        private String temOpcoes;
        private String listaNomPrato;
        private String listaObsPrato;
        private String tipoPrato;
        private String listaVlPrato;
        private String vlTotPrato;
        private String opcoesPizza;
        private String listaVlOpcoes;
        private String vltotOpcoes;
        private String tipoOpcao;

        public boolean isTEMPEDIDO() {
            return TEMPEDIDO;
        }

        public void setTEMPEDIDO(boolean TEMPEDIDO) {
            this.TEMPEDIDO = TEMPEDIDO;
        }

        public String getListaNomPrato() {
            return listaNomPrato;
        }

        public void setListaNomPrato(String listaNomPrato) {
            this.listaNomPrato = listaNomPrato;
        }

        public String getListaObsPrato() {
            return listaObsPrato;
        }

        public void setListaObsPrato(String listaObsPrato) {
            this.listaObsPrato = listaObsPrato;
        }

        public String getListaOpcoes() {
            return listaOpcoes;
        }

        public void setListaOpcoes(String listaOpcoes) {
            this.listaOpcoes = listaOpcoes;
        }

        public String getListaPrato() {
            return listaPrato;
        }

        public void setListaPrato(String listaPrato) {
            this.listaPrato = listaPrato;
        }

        public String getListaQtdePrato() {
            return listaQtdePrato;
        }

        public void setListaQtdePrato(String listaQtdePrato) {
            this.listaQtdePrato = listaQtdePrato;
        }

        public String getListaVlOpcoes() {
            return listaVlOpcoes;
        }

        public void setListaVlOpcoes(String listaVlOpcoes) {
            this.listaVlOpcoes = listaVlOpcoes;
        }

        public String getListaVlPrato() {
            return listaVlPrato;
        }

        public void setListaVlPrato(String listaVlPrato) {
            this.listaVlPrato = listaVlPrato;
        }

        public String getListapratoint() {
            return listapratoint;
        }

        public void setListapratoint(String listapratoint) {
            this.listapratoint = listapratoint;
        }

        public String getListapratoint1() {
            return listapratoint1;
        }

        public void setListapratoint1(String listapratoint1) {
            this.listapratoint1 = listapratoint1;
        }

        public String getListapratointOpc() {
            return listapratointOpc;
        }

        public void setListapratointOpc(String listapratointOpc) {
            this.listapratointOpc = listapratointOpc;
        }

        public String getOpcoesPizza() {
            return opcoesPizza;
        }

        public void setOpcoesPizza(String opcoesPizza) {
            this.opcoesPizza = opcoesPizza;
        }

        public String getTemOpcoes() {
            return temOpcoes;
        }

        public void setTemOpcoes(String temOpcoes) {
            this.temOpcoes = temOpcoes;
        }

        public String getTipoOpcao() {
            return tipoOpcao;
        }

        public void setTipoOpcao(String tipoOpcao) {
            this.tipoOpcao = tipoOpcao;
        }

        public String getTipoPrato() {
            return tipoPrato;
        }

        public void setTipoPrato(String tipoPrato) {
            this.tipoPrato = tipoPrato;
        }

        public String getVlTotPrato() {
            return vlTotPrato;
        }

        public void setVlTotPrato(String vlTotPrato) {
            this.vlTotPrato = vlTotPrato;
        }

        public String getVltotOpcoes() {
            return vltotOpcoes;
        }

        public void setVltotOpcoes(String vltotOpcoes) {
            this.vltotOpcoes = vltotOpcoes;
        }

    }

    /**
     * Flat record of restaurant cover data. Codes are shorts, and most other values,
     * numeric-looking ones included, are kept as strings, so any arithmetic or comparison needs
     * the caller to convert them. Only isTemPromocao computes anything.
     */
    public class WebSessionCapaRestaurante {
        private short CODRESTAURANTE;
        private short CODFILIAL;
        private String CODCEP;
        private String URLRESTAURANTE;
        private String NOME;
        private String URL;
        private String SITUACAO;
        private String TIPOSCOZINHA;
        private String TIPOSCOZINHATITLE;
        private String TEXTOAVISO;
        private String VLMINTAXA;
        private String VLMAXTAXA;
        private String PERCENTAXA;
        private String TAXAENTREGA;
        private String TIPOTAXA;
        private String FLAGTAXAENTRAGA;
        private String LOGORESTAURANTE;
        private String HORARIO;
        private String ENDERECO;
        private String BAIRRO;
        private String CIDADE;
        private String ESTADO;
        private String TELEFONEFAXENVIO;
        private String DDDFAXENVIO;
        private String TEMPOENTREGA;
        /**
         * ATENDECEP, EXIBEPASSOS, TEMTAXAFIXA, RISCOREST and TemPromocao are the five booleans
         * here, and all start false.
         */
        private boolean ATENDECEP;
        private String QTDDIASPROG;
        private String DIASAGENDAMENTO;
        private String VALORPEDIDOMIN;
        private String MINPEDIDOPROG;
        private String TEXTOLIVRE;
        private String PERCENTPROMOCAO;
        private String TEXTOPROMO;
        private String CODVOUCHERAUT;
        /**
         * A third short code, set independently of CODFILIAL; the class does not relate the two.
         */
        private short FILIALCARDAPIO;
        private String FILIALENVIO;
        private String TECNOLOGIAENVIO;
        private String RESTENVIO;
        /**
         * String form of the promotion flag, which isTemPromocao reads to derive the boolean.
         */
        private String TEMPROMOCAO;
        /**
         * Cached result that isTemPromocao recomputes from TEMPROMOCAO on every call.
         */
        private boolean TemPromocao;
        private String AUTORIZAREDECARD;
        private String AUTORIZAVISANET;
        private String AUTORIZAEMISSINT;
        private String MEDIAGERAL;
        private String TIPOCALCPIZZA;
        private String TRAVADDD;
        private String NRODDDTRAVA;
        private boolean EXIBEPASSOS;
        private String PROMOCAOSITUACAO;
        private String PROMOCAOTXTFAX;
        private String PROMOCAOPARCEIRO;
        private String PROMOCAODESCRICAO;
        private String PROMOCAOPERCENTPROMOCAO;
        private String ENVIAALERTAEMAIL;
        private boolean TEMTAXAFIXA;
        private boolean RISCOREST;
        private String ORIGEM;
        private String TAXACOMISSAO;

        public boolean isATENDECEP() {
            return ATENDECEP;
        }

        public void setATENDECEP(boolean ATENDECEP) {
            this.ATENDECEP = ATENDECEP;
        }

        public String getAUTORIZAEMISSINT() {
            return AUTORIZAEMISSINT;
        }

        public void setAUTORIZAEMISSINT(String AUTORIZAEMISSINT) {
            this.AUTORIZAEMISSINT = AUTORIZAEMISSINT;
        }

        public String getAUTORIZAREDECARD() {
            return AUTORIZAREDECARD;
        }

        public void setAUTORIZAREDECARD(String AUTORIZAREDECARD) {
            this.AUTORIZAREDECARD = AUTORIZAREDECARD;
        }

        public String getAUTORIZAVISANET() {
            return AUTORIZAVISANET;
        }

        public void setAUTORIZAVISANET(String AUTORIZAVISANET) {
            this.AUTORIZAVISANET = AUTORIZAVISANET;
        }

        public String getBAIRRO() {
            return BAIRRO;
        }

        public void setBAIRRO(String BAIRRO) {
            this.BAIRRO = BAIRRO;
        }

        public String getCIDADE() {
            return CIDADE;
        }

        public void setCIDADE(String CIDADE) {
            this.CIDADE = CIDADE;
        }

        public String getCODCEP() {
            return CODCEP;
        }

        public void setCODCEP(String CODCEP) {
            this.CODCEP = CODCEP;
        }

        public short getCODFILIAL() {
            return CODFILIAL;
        }

        public void setCODFILIAL(short CODFILIAL) {
            this.CODFILIAL = CODFILIAL;
        }

        public short getCODRESTAURANTE() {
            return CODRESTAURANTE;
        }

        public void setCODRESTAURANTE(short CODRESTAURANTE) {
            this.CODRESTAURANTE = CODRESTAURANTE;
        }

        public String getCODVOUCHERAUT() {
            return CODVOUCHERAUT;
        }

        public void setCODVOUCHERAUT(String CODVOUCHERAUT) {
            this.CODVOUCHERAUT = CODVOUCHERAUT;
        }

        public String getDDDFAXENVIO() {
            return DDDFAXENVIO;
        }

        public void setDDDFAXENVIO(String DDDFAXENVIO) {
            this.DDDFAXENVIO = DDDFAXENVIO;
        }

        public String getDIASAGENDAMENTO() {
            return DIASAGENDAMENTO;
        }

        public void setDIASAGENDAMENTO(String DIASAGENDAMENTO) {
            this.DIASAGENDAMENTO = DIASAGENDAMENTO;
        }

        public String getENDERECO() {
            return ENDERECO;
        }

        public void setENDERECO(String ENDERECO) {
            this.ENDERECO = ENDERECO;
        }

        public String getENVIAALERTAEMAIL() {
            return ENVIAALERTAEMAIL;
        }

        public void setENVIAALERTAEMAIL(String ENVIAALERTAEMAIL) {
            this.ENVIAALERTAEMAIL = ENVIAALERTAEMAIL;
        }

        public String getESTADO() {
            return ESTADO;
        }

        public void setESTADO(String ESTADO) {
            this.ESTADO = ESTADO;
        }

        public boolean isEXIBEPASSOS() {
            return EXIBEPASSOS;
        }

        public void setEXIBEPASSOS(boolean EXIBEPASSOS) {
            this.EXIBEPASSOS = EXIBEPASSOS;
        }

        public short getFILIALCARDAPIO() {
            return FILIALCARDAPIO;
        }

        public void setFILIALCARDAPIO(short FILIALCARDAPIO) {
            this.FILIALCARDAPIO = FILIALCARDAPIO;
        }

        public String getFILIALENVIO() {
            return FILIALENVIO;
        }

        public void setFILIALENVIO(String FILIALENVIO) {
            this.FILIALENVIO = FILIALENVIO;
        }

        public String getFLAGTAXAENTRAGA() {
            return FLAGTAXAENTRAGA;
        }

        public void setFLAGTAXAENTRAGA(String FLAGTAXAENTRAGA) {
            this.FLAGTAXAENTRAGA = FLAGTAXAENTRAGA;
        }

        public String getHORARIO() {
            return HORARIO;
        }

        public void setHORARIO(String HORARIO) {
            this.HORARIO = HORARIO;
        }

        public String getLOGORESTAURANTE() {
            return LOGORESTAURANTE;
        }

        public void setLOGORESTAURANTE(String LOGORESTAURANTE) {
            this.LOGORESTAURANTE = LOGORESTAURANTE;
        }

        public String getMEDIAGERAL() {
            return MEDIAGERAL;
        }

        public void setMEDIAGERAL(String MEDIAGERAL) {
            this.MEDIAGERAL = MEDIAGERAL;
        }

        public String getMINPEDIDOPROG() {
            return MINPEDIDOPROG;
        }

        public void setMINPEDIDOPROG(String MINPEDIDOPROG) {
            this.MINPEDIDOPROG = MINPEDIDOPROG;
        }

        public String getNOME() {
            return NOME;
        }

        public void setNOME(String NOME) {
            this.NOME = NOME;
        }

        public String getNRODDDTRAVA() {
            return NRODDDTRAVA;
        }

        public void setNRODDDTRAVA(String NRODDDTRAVA) {
            this.NRODDDTRAVA = NRODDDTRAVA;
        }

        public String getORIGEM() {
            return ORIGEM;
        }

        public void setORIGEM(String ORIGEM) {
            this.ORIGEM = ORIGEM;
        }

        public String getPERCENTAXA() {
            return PERCENTAXA;
        }

        public void setPERCENTAXA(String PERCENTAXA) {
            this.PERCENTAXA = PERCENTAXA;
        }

        public String getPERCENTPROMOCAO() {
            return PERCENTPROMOCAO;
        }

        public void setPERCENTPROMOCAO(String PERCENTPROMOCAO) {
            this.PERCENTPROMOCAO = PERCENTPROMOCAO;
        }

        public String getPROMOCAODESCRICAO() {
            return PROMOCAODESCRICAO;
        }

        public void setPROMOCAODESCRICAO(String PROMOCAODESCRICAO) {
            this.PROMOCAODESCRICAO = PROMOCAODESCRICAO;
        }

        public String getPROMOCAOPARCEIRO() {
            return PROMOCAOPARCEIRO;
        }

        public void setPROMOCAOPARCEIRO(String PROMOCAOPARCEIRO) {
            this.PROMOCAOPARCEIRO = PROMOCAOPARCEIRO;
        }

        public String getPROMOCAOPERCENTPROMOCAO() {
            return PROMOCAOPERCENTPROMOCAO;
        }

        public void setPROMOCAOPERCENTPROMOCAO(String PROMOCAOPERCENTPROMOCAO) {
            this.PROMOCAOPERCENTPROMOCAO = PROMOCAOPERCENTPROMOCAO;
        }

        public String getPROMOCAOSITUACAO() {
            return PROMOCAOSITUACAO;
        }

        public void setPROMOCAOSITUACAO(String PROMOCAOSITUACAO) {
            this.PROMOCAOSITUACAO = PROMOCAOSITUACAO;
        }

        public String getPROMOCAOTXTFAX() {
            return PROMOCAOTXTFAX;
        }

        public void setPROMOCAOTXTFAX(String PROMOCAOTXTFAX) {
            this.PROMOCAOTXTFAX = PROMOCAOTXTFAX;
        }

        public String getQTDDIASPROG() {
            return QTDDIASPROG;
        }

        public void setQTDDIASPROG(String QTDDIASPROG) {
            this.QTDDIASPROG = QTDDIASPROG;
        }

        public String getRESTENVIO() {
            return RESTENVIO;
        }

        public void setRESTENVIO(String RESTENVIO) {
            this.RESTENVIO = RESTENVIO;
        }

        public boolean isRISCOREST() {
            return RISCOREST;
        }

        public void setRISCOREST(boolean RISCOREST) {
            this.RISCOREST = RISCOREST;
        }

        public String getSITUACAO() {
            return SITUACAO;
        }

        public void setSITUACAO(String SITUACAO) {
            this.SITUACAO = SITUACAO;
        }

        public String getTAXACOMISSAO() {
            return TAXACOMISSAO;
        }

        public void setTAXACOMISSAO(String TAXACOMISSAO) {
            this.TAXACOMISSAO = TAXACOMISSAO;
        }

        public String getTAXAENTREGA() {
            return TAXAENTREGA;
        }

        public void setTAXAENTREGA(String TAXAENTREGA) {
            this.TAXAENTREGA = TAXAENTREGA;
        }

        public String getTECNOLOGIAENVIO() {
            return TECNOLOGIAENVIO;
        }

        public void setTECNOLOGIAENVIO(String TECNOLOGIAENVIO) {
            this.TECNOLOGIAENVIO = TECNOLOGIAENVIO;
        }

        public String getTELEFONEFAXENVIO() {
            return TELEFONEFAXENVIO;
        }

        public void setTELEFONEFAXENVIO(String TELEFONEFAXENVIO) {
            this.TELEFONEFAXENVIO = TELEFONEFAXENVIO;
        }

        public String getTEMPOENTREGA() {
            return TEMPOENTREGA;
        }

        public void setTEMPOENTREGA(String TEMPOENTREGA) {
            this.TEMPOENTREGA = TEMPOENTREGA;
        }

        /**
         * Returns the raw string with no normalising of case or whitespace.
         */
        public String getTEMPROMOCAO() {
            return TEMPROMOCAO;
        }

        /**
         * Derives its answer from TEMPROMOCAO instead of returning whatever was last stored in
         * TemPromocao.
         */
        public boolean isTemPromocao() {
            // True only when the string lowercases to exactly s, so S counts but sim, a
            // space-padded s or an empty string do not. TEMPROMOCAO must be set first, because
            // toLowerCase is called on it and a null value throws.
            TemPromocao = "s".equals(this.TEMPROMOCAO.toLowerCase());
            // Returns the value just stored, so the field and the caller agree after each call.
            return TemPromocao;
        }

        /**
         * The stored value lasts only until the next isTemPromocao call, which replaces it with
         * the value derived from TEMPROMOCAO.
         */
        public void setTemPromocao(boolean temPromocao) {
            TemPromocao = temPromocao;
        }

        public void setTEMPROMOCAO(String TEMPROMOCAO) {
            this.TEMPROMOCAO = TEMPROMOCAO;
        }

        public boolean isTEMTAXAFIXA() {
            return TEMTAXAFIXA;
        }

        public void setTEMTAXAFIXA(boolean TEMTAXAFIXA) {
            this.TEMTAXAFIXA = TEMTAXAFIXA;
        }

        public String getTEXTOAVISO() {
            return TEXTOAVISO;
        }

        public void setTEXTOAVISO(String TEXTOAVISO) {
            this.TEXTOAVISO = TEXTOAVISO;
        }

        public String getTEXTOLIVRE() {
            return TEXTOLIVRE;
        }

        public void setTEXTOLIVRE(String TEXTOLIVRE) {
            this.TEXTOLIVRE = TEXTOLIVRE;
        }

        public String getTEXTOPROMO() {
            return TEXTOPROMO;
        }

        public void setTEXTOPROMO(String TEXTOPROMO) {
            this.TEXTOPROMO = TEXTOPROMO;
        }

        public String getTIPOCALCPIZZA() {
            return TIPOCALCPIZZA;
        }

        public void setTIPOCALCPIZZA(String TIPOCALCPIZZA) {
            this.TIPOCALCPIZZA = TIPOCALCPIZZA;
        }

        public String getTIPOSCOZINHA() {
            return TIPOSCOZINHA;
        }

        public void setTIPOSCOZINHA(String TIPOSCOZINHA) {
            this.TIPOSCOZINHA = TIPOSCOZINHA;
        }

        public String getTIPOSCOZINHATITLE() {
            return TIPOSCOZINHATITLE;
        }

        public void setTIPOSCOZINHATITLE(String TIPOSCOZINHATITLE) {
            this.TIPOSCOZINHATITLE = TIPOSCOZINHATITLE;
        }

        public String getTIPOTAXA() {
            return TIPOTAXA;
        }

        public void setTIPOTAXA(String TIPOTAXA) {
            this.TIPOTAXA = TIPOTAXA;
        }

        public String getTRAVADDD() {
            return TRAVADDD;
        }

        public void setTRAVADDD(String TRAVADDD) {
            this.TRAVADDD = TRAVADDD;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public String getURLRESTAURANTE() {
            return URLRESTAURANTE;
        }

        public void setURLRESTAURANTE(String URLRESTAURANTE) {
            this.URLRESTAURANTE = URLRESTAURANTE;
        }

        public String getVALORPEDIDOMIN() {
            return VALORPEDIDOMIN;
        }

        public void setVALORPEDIDOMIN(String VALORPEDIDOMIN) {
            this.VALORPEDIDOMIN = VALORPEDIDOMIN;
        }

        public String getVLMAXTAXA() {
            return VLMAXTAXA;
        }

        public void setVLMAXTAXA(String VLMAXTAXA) {
            this.VLMAXTAXA = VLMAXTAXA;
        }

        public String getVLMINTAXA() {
            return VLMINTAXA;
        }

        public void setVLMINTAXA(String VLMINTAXA) {
            this.VLMINTAXA = VLMINTAXA;
        }

    }

    /**
     * Group record in which CODIGOGRUPO starts at 0, GRUPOATIVO starts false and both strings
     * start null until set.
     */
    public class GrupoPrato {
        private int CODIGOGRUPO;
        private String DESCRICAOGRUPO;
        private boolean GRUPOATIVO;
        private String TEXTOCOMPL;

        public int getCODIGOGRUPO() {
            return CODIGOGRUPO;
        }

        public void setCODIGOGRUPO(int CODIGOGRUPO) {
            this.CODIGOGRUPO = CODIGOGRUPO;
        }

        public String getDESCRICAOGRUPO() {
            return DESCRICAOGRUPO;
        }

        public void setDESCRICAOGRUPO(String DESCRICAOGRUPO) {
            this.DESCRICAOGRUPO = DESCRICAOGRUPO;
        }

        public boolean isGRUPOATIVO() {
            return GRUPOATIVO;
        }

        public void setGRUPOATIVO(boolean GRUPOATIVO) {
            this.GRUPOATIVO = GRUPOATIVO;
        }

        public String getTEXTOCOMPL() {
            return TEXTOCOMPL;
        }

        public void setTEXTOCOMPL(String TEXTOCOMPL) {
            this.TEXTOCOMPL = TEXTOCOMPL;
        }
    }

    /**
     * Static dish record, mostly strings as received. Four getters compute from the stored strings
     * on every call and write either the result or a trimmed input back into fields, so reading a
     * Prato can change it. isTemFoto and isTemDescricaoDetalhada trim their source fields,
     * getImagemFormatada builds an image address from FOTOPRATO, and
     * getDescricaoDetalhadaFormatada turns DESCRDETPRATO into plain-text lines.
     */
    public static class Prato {
        private String CODINTEGRACAOPRATO; // codigo unico do prato no sistema
        private String CODPRATOINTEGOPCAO; // codigo unico do prato na integração
        private String DESCRICAOPRATO; // titulo
        private String GRUPOPRATO; // categoria do prato
        private String TIPOPRATO; // informação que identifica o tipo de categoria do prato
        private int FRMQTDE; // quantidade pedida
        private String FRMOBS; // observação do prato pedida pelo usuário

        /**
         * TIPOOPCAO through RADIOOPCAO are stored as given. TEMOPCOES is not derived from OPCOES,
         * so it can disagree with whether that list is filled.
         */
        private String TIPOOPCAO;
        private boolean TEMOPCOES;
        private String TEXTOOPCAO;
        private String RADIOOPCAO;

        private String VALORPRATO; // valor do prato cadastrado
        private String VLEDITADO; // informação do usuário
        private String QTDEMINOPCAO; // quantidade mínima de opções permitidas para o cliente
        private String QTDEMAXOPCAO; // quantidade máxima de opções permitidas para o cliente
        private String TEXTODETOPCAO;// nome da categoria de opção, chamada no app de detalhe da opção
        private String QTDEDETOPCAO;
        private String VLADICDETOPCAO; // valor adicional por detalhe caso alguma opção necessite
        private String ITEMDETOPCAO;
        private String ERROCONSISTENCIA;

        private String OPCAOATIVA; // informa se esta opção está ativa
        private String OPCAOPRECO; // informa se esta opção possui preço.
        private String VLADICDETOPCAOPRECO;

        private String ITEMATIVOOPCAO;
        private String FOTOPRATO; // nome do arquivo
        private String SITUACAOPRATO; // boolean s | n
        private String DESCRDETPRATO; // descrição detalhada do prato
        private String TEXTODETALHEOPCAO;
        private String INDICAPIZZAMEIO;
        private String INDICAPIZZATAM;
        private String QTDEOPCOESPRATO; //quantidade de opções do prato

        private String ERROOPCAO;

        /**
         * Null until set; nothing here checks it against INDICAPIZZAMEIO, INDICAPIZZATAM or
         * PIZZAMEIO.
         */
        private List<PratoOpcoesPizza> OPCOESPIZZA;

        private List<PratoOpcoes> OPCOES; // Opções do prato
        /**
         * A boolean kept apart from the string INDICAPIZZAMEIO; neither is derived from the other.
         */
        private boolean PIZZAMEIO;
        private boolean TemFoto;
        /**
         * Written only by setTemDescricaoDetalhada; isTemDescricaoDetalhada computes its answer
         * from DESCRDETPRATO instead.
         */
        private boolean TemDescricaoDetalhada;

        /**
         * Rebuilt from scratch on every getDescricaoDetalhadaFormatada call, so a value stored
         * through its setter is lost on the next read.
         */
        private String DescricaoDetalhadaFormatada;
        /**
         * Rewritten by getImagemFormatada whenever a photo is present. When there is none, the
         * getter returns null and leaves this field as it was.
         */
        private String ImagemFormatada;

        /* Itens Auxiliares */
        private String LISTAOPCOES;
        private boolean EXIBEVALOR;

        public String getCODINTEGRACAOPRATO() {
            return CODINTEGRACAOPRATO;
        }

        public void setCODINTEGRACAOPRATO(String CODINTEGRACAOPRATO) {
            this.CODINTEGRACAOPRATO = CODINTEGRACAOPRATO;
        }

        public String getCODPRATOINTEGOPCAO() {
            return CODPRATOINTEGOPCAO;
        }

        public void setCODPRATOINTEGOPCAO(String CODPRATOINTEGOPCAO) {
            this.CODPRATOINTEGOPCAO = CODPRATOINTEGOPCAO;
        }

        public String getDESCRDETPRATO() {
            return DESCRDETPRATO;
        }

        public void setDESCRDETPRATO(String DESCRDETPRATO) {
            this.DESCRDETPRATO = DESCRDETPRATO;
        }

        public String getDESCRICAOPRATO() {
            return DESCRICAOPRATO;
        }

        public void setDESCRICAOPRATO(String DESCRICAOPRATO) {
            this.DESCRICAOPRATO = DESCRICAOPRATO;
        }

        public String getERROCONSISTENCIA() {
            return ERROCONSISTENCIA;
        }

        public void setERROCONSISTENCIA(String ERROCONSISTENCIA) {
            this.ERROCONSISTENCIA = ERROCONSISTENCIA;
        }

        public String getERROOPCAO() {
            return ERROOPCAO;
        }

        public void setERROOPCAO(String ERROOPCAO) {
            this.ERROOPCAO = ERROOPCAO;
        }

        public boolean isEXIBEVALOR() {
            return EXIBEVALOR;
        }

        public void setEXIBEVALOR(boolean EXIBEVALOR) {
            this.EXIBEVALOR = EXIBEVALOR;
        }

        public String getFOTOPRATO() {
            return FOTOPRATO;
        }

        public void setFOTOPRATO(String FOTOPRATO) {
            this.FOTOPRATO = FOTOPRATO;
        }

        public String getFRMOBS() {
            return FRMOBS;
        }

        public void setFRMOBS(String FRMOBS) {
            this.FRMOBS = FRMOBS;
        }

        public int getFRMQTDE() {
            return FRMQTDE;
        }

        public void setFRMQTDE(int FRMQTDE) {
            this.FRMQTDE = FRMQTDE;
        }

        public String getGRUPOPRATO() {
            return GRUPOPRATO;
        }

        public void setGRUPOPRATO(String GRUPOPRATO) {
            this.GRUPOPRATO = GRUPOPRATO;
        }

        public String getINDICAPIZZAMEIO() {
            return INDICAPIZZAMEIO;
        }

        public void setINDICAPIZZAMEIO(String INDICAPIZZAMEIO) {
            this.INDICAPIZZAMEIO = INDICAPIZZAMEIO;
        }

        public String getINDICAPIZZATAM() {
            return INDICAPIZZATAM;
        }

        public void setINDICAPIZZATAM(String INDICAPIZZATAM) {
            this.INDICAPIZZATAM = INDICAPIZZATAM;
        }

        public String getITEMATIVOOPCAO() {
            return ITEMATIVOOPCAO;
        }

        public void setITEMATIVOOPCAO(String ITEMATIVOOPCAO) {
            this.ITEMATIVOOPCAO = ITEMATIVOOPCAO;
        }

        public String getITEMDETOPCAO() {
            return ITEMDETOPCAO;
        }

        public void setITEMDETOPCAO(String ITEMDETOPCAO) {
            this.ITEMDETOPCAO = ITEMDETOPCAO;
        }

        public String getLISTAOPCOES() {
            return LISTAOPCOES;
        }

        public void setLISTAOPCOES(String LISTAOPCOES) {
            this.LISTAOPCOES = LISTAOPCOES;
        }

        public String getOPCAOATIVA() {
            return OPCAOATIVA;
        }

        public void setOPCAOATIVA(String OPCAOATIVA) {
            this.OPCAOATIVA = OPCAOATIVA;
        }

        public String getOPCAOPRECO() {
            return OPCAOPRECO;
        }

        public void setOPCAOPRECO(String OPCAOPRECO) {
            this.OPCAOPRECO = OPCAOPRECO;
        }

        /**
         * Returns the stored list itself, so edits made through it change this dish's option
         * groups directly.
         */
        public List<PratoOpcoes> getOPCOES() {
            return OPCOES;
        }

        public void setOPCOES(List<PratoOpcoes> OPCOES) {
            this.OPCOES = OPCOES;
        }

        public List<PratoOpcoesPizza> getOPCOESPIZZA() {
            return OPCOESPIZZA;
        }

        public void setOPCOESPIZZA(List<PratoOpcoesPizza> OPCOESPIZZA) {
            this.OPCOESPIZZA = OPCOESPIZZA;
        }

        public boolean isPIZZAMEIO() {
            return PIZZAMEIO;
        }

        public void setPIZZAMEIO(boolean PIZZAMEIO) {
            this.PIZZAMEIO = PIZZAMEIO;
        }

        public String getQTDEDETOPCAO() {
            return QTDEDETOPCAO;
        }

        public void setQTDEDETOPCAO(String QTDEDETOPCAO) {
            this.QTDEDETOPCAO = QTDEDETOPCAO;
        }

        public String getQTDEMAXOPCAO() {
            return QTDEMAXOPCAO;
        }

        public void setQTDEMAXOPCAO(String QTDEMAXOPCAO) {
            this.QTDEMAXOPCAO = QTDEMAXOPCAO;
        }

        public String getQTDEMINOPCAO() {
            return QTDEMINOPCAO;
        }

        public void setQTDEMINOPCAO(String QTDEMINOPCAO) {
            this.QTDEMINOPCAO = QTDEMINOPCAO;
        }

        public String getQTDEOPCOESPRATO() {
            return QTDEOPCOESPRATO;
        }

        public void setQTDEOPCOESPRATO(String QTDEOPCOESPRATO) {
            this.QTDEOPCOESPRATO = QTDEOPCOESPRATO;
        }

        public String getRADIOOPCAO() {
            return RADIOOPCAO;
        }

        public void setRADIOOPCAO(String RADIOOPCAO) {
            this.RADIOOPCAO = RADIOOPCAO;
        }

        public String getSITUACAOPRATO() {
            return SITUACAOPRATO;
        }

        public void setSITUACAOPRATO(String SITUACAOPRATO) {
            this.SITUACAOPRATO = SITUACAOPRATO;
        }

        public boolean isTEMOPCOES() {
            return TEMOPCOES;
        }

        public void setTEMOPCOES(boolean TEMOPCOES) {
            this.TEMOPCOES = TEMOPCOES;
        }

        public String getTEXTODETALHEOPCAO() {
            return TEXTODETALHEOPCAO;
        }

        public void setTEXTODETALHEOPCAO(String TEXTODETALHEOPCAO) {
            this.TEXTODETALHEOPCAO = TEXTODETALHEOPCAO;
        }

        public String getTEXTODETOPCAO() {
            return TEXTODETOPCAO;
        }

        public void setTEXTODETOPCAO(String TEXTODETOPCAO) {
            this.TEXTODETOPCAO = TEXTODETOPCAO;
        }

        public String getTEXTOOPCAO() {
            return TEXTOOPCAO;
        }

        public void setTEXTOOPCAO(String TEXTOOPCAO) {
            this.TEXTOOPCAO = TEXTOOPCAO;
        }

        public String getTIPOOPCAO() {
            return TIPOOPCAO;
        }

        public void setTIPOOPCAO(String TIPOOPCAO) {
            this.TIPOOPCAO = TIPOOPCAO;
        }

        public String getTIPOPRATO() {
            return TIPOPRATO;
        }

        public void setTIPOPRATO(String TIPOPRATO) {
            this.TIPOPRATO = TIPOPRATO;
        }

        public String getVALORPRATO() {
            return VALORPRATO;
        }

        public void setVALORPRATO(String VALORPRATO) {
            this.VALORPRATO = VALORPRATO;
        }

        public String getVLADICDETOPCAO() {
            return VLADICDETOPCAO;
        }

        public void setVLADICDETOPCAO(String VLADICDETOPCAO) {
            this.VLADICDETOPCAO = VLADICDETOPCAO;
        }

        public String getVLADICDETOPCAOPRECO() {
            return VLADICDETOPCAOPRECO;
        }

        public void setVLADICDETOPCAOPRECO(String VLADICDETOPCAOPRECO) {
            this.VLADICDETOPCAOPRECO = VLADICDETOPCAOPRECO;
        }

        public String getVLEDITADO() {
            return VLEDITADO;
        }

        public void setVLEDITADO(String VLEDITADO) {
            this.VLEDITADO = VLEDITADO;
        }

        /**
         * Trims FOTOPRATO as a side effect and answers from the trimmed value; a dish sent without
         * FOTOPRATO has no photo. The TemFoto field written by setTemFoto is never read here.
         */
        public boolean isTemFoto() {
            if (FOTOPRATO == null) return false;
            FOTOPRATO = FOTOPRATO.trim();
            return (FOTOPRATO.length() != 0);
        }

        public void setTemFoto(boolean temFoto) {
            TemFoto = temFoto;
        }

        /**
         * Mirrors isTemFoto for DESCRDETPRATO. A null field answers false; otherwise the field is
         * trimmed in place and a non-empty result answers true. A value of three spaces therefore
         * becomes empty and answers false.
         */
        public boolean isTemDescricaoDetalhada() {
            if (DESCRDETPRATO == null) return false;
            DESCRDETPRATO = DESCRDETPRATO.trim();
            return (DESCRDETPRATO.length() != 0);
        }

        public void setTemDescricaoDetalhada(boolean temDescricaoDetalhada) {
            TemDescricaoDetalhada = temDescricaoDetalhada;
        }

        /**
         * Builds the image address only when isTemFoto is true and returns null otherwise. That
         * call trims FOTOPRATO first, so the address uses the trimmed name.
         */
        public String getImagemFormatada() {
            if (isTemFoto()) {
                // o código do restaurante é o trecho do nome do arquivo antes do primeiro "_"
                String caminhoSemPrato = FOTOPRATO.replace("prato", "");
                // Every occurrence of prato is removed before the search, then the text before the
                // first underscore is taken: prato123_45 becomes 123_45 and yields 123. A name
                // with no underscore makes indexOf return -1, and substring then throws
                // StringIndexOutOfBoundsException. A leading underscore yields an empty code.
                String codRestaurante = caminhoSemPrato.substring(0, caminhoSemPrato.indexOf("_"));

                // Fills the fixed template with the code as the directory and the full trimmed
                // file name followed by _350.jpg, so prato123_45 is placed in directory 123 as
                // prato123_45_350.jpg. The same string is also kept in ImagemFormatada.
                ImagemFormatada = String.format("http://www.food-portal.example/imagem/restaurantes/pratos/%s/%s_350.jpg",
                        codRestaurante,
                        FOTOPRATO);
                return ImagemFormatada;
            } else
                return null;
        }

        /**
         * A value set here survives only until getImagemFormatada next runs with a photo present.
         */
        public void setImagemFormatada(String imagemFormatada) {
            ImagemFormatada = imagemFormatada;
        }

        /**
         * Converts the detailed description into plain text, one output line per non-blank segment
         * between br markers. For example, A<br/>B<br/><br/>C splits into A, B, an empty piece and
         * C. A gets a separator because B follows, but B gets none because the empty piece
         * follows, so the result is A, a line break, then BC.
         */
        public String getDescricaoDetalhadaFormatada() {
            // Reset on every call so that repeated reads do not append to the previous result.
            // With a null or blank description, the method returns this empty string.
            DescricaoDetalhadaFormatada = "";
            if (DESCRDETPRATO != null && DESCRDETPRATO.trim().length() != 0) {
                // Splits only on the exact lowercase <br/>. Variants such as <br> or <br /> are
                // not split points; they are later removed as ordinary tags and leave no line
                // break. Unlike isTemDescricaoDetalhada, this trims a copy and leaves
                // DESCRDETPRATO unchanged.
                String[] datas = DESCRDETPRATO.trim().split("<br/>");
                for (int itemCount = 0; itemCount < datas.length; itemCount++) {
                    // Blank pieces, such as the one between two adjacent <br/> markers, add
                    // nothing to the result.
                    if (datas[itemCount] != null && datas[itemCount].trim().length() != 0) {
                        // Line feeds are removed before tags are stripped, so a tag split by a
                        // line feed can still match, because dot in the pattern does not cross
                        // line terminators. The reluctant .*? stops at the first closing bracket,
                        // so <b>x</b> leaves x. Carriage returns are not removed, and pieces keep
                        // their inner spaces.
                        DescricaoDetalhadaFormatada += datas[itemCount].replace("\n", "").replaceAll("<.*?>", "");
                        // A separator is added only between two non-blank pieces, never after the
                        // last piece. The line.separator property makes the break
                        // platform-dependent: a line feed on some systems, a carriage return plus
                        // line feed on others.
                        if (itemCount < datas.length - 1)
                            if (datas[itemCount + 1] != null && datas[itemCount + 1].trim().length() != 0)
                                DescricaoDetalhadaFormatada += System.getProperty("line.separator");
                    }
                }
            }
            return DescricaoDetalhadaFormatada;
        }

        /**
         * A value stored here is discarded by the next getDescricaoDetalhadaFormatada call.
         */
        public void setDescricaoDetalhadaFormatada(String descricaoDetalhadaFormatada) {
            DescricaoDetalhadaFormatada = descricaoDetalhadaFormatada;
        }
    }

    /**
     * Static option group holding a title, item limits, a price flag, its items and associated
     * texts of type RestaurantModels.OpcaoAssociada. minimoitens and maximoitens start at 0 and
     * are not checked against each other or against how many ITENS are selected. TEMPRECO is
     * likewise not derived from item prices.
     */
    public static class PratoOpcoes {
        private String TITULOSIMPLES;
        private int minimoitens;
        private int maximoitens;
        private boolean TEMPRECO;
        private List<PratoOpcoesItem> ITENS;
        private List<RestaurantModels.OpcaoAssociada> ListaTextosAssociados;

        /**
         * Returns the stored list itself, which stays null until setITENS is called.
         */
        public List<PratoOpcoesItem> getITENS() {
            return ITENS;
        }

        public void setITENS(List<PratoOpcoesItem> ITENS) {
            this.ITENS = ITENS;
        }

        public boolean isTEMPRECO() {
            return TEMPRECO;
        }

        public void setTEMPRECO(boolean TEMPRECO) {
            this.TEMPRECO = TEMPRECO;
        }

        public String getTITULOSIMPLES() {
            return TITULOSIMPLES;
        }

        public void setTITULOSIMPLES(String TITULOSIMPLES) {
            this.TITULOSIMPLES = TITULOSIMPLES;
        }

        public int getMaximoitens() {
            return maximoitens;
        }

        public void setMaximoitens(int maximoitens) {
            this.maximoitens = maximoitens;
        }

        public int getMinimoitens() {
            return minimoitens;
        }

        public void setMinimoitens(int minimoitens) {
            this.minimoitens = minimoitens;
        }

        public List<RestaurantModels.OpcaoAssociada> getListaTextosAssociados() {
            return ListaTextosAssociados;
        }

        public void setListaTextosAssociados(List<RestaurantModels.OpcaoAssociada> listaTextosAssociados) {
            ListaTextosAssociados = listaTextosAssociados;
        }
    }

    /**
     * Static option item. SELECIONADO and CHECK are separate fields that the class does not keep
     * in step. PrecoFormatado and ListaPrecoFormatado are stored as given rather than computed
     * from VALOR or VALORVARIAVEL.
     */
    public static class PratoOpcoesItem {
        private boolean SELECIONADO;
        private String TITULOVARIAVEL;
        private String TITULODETALHE;
        private String DESCRICAODETALHADA;
        private String TEXTOVALOR;
        private String TIPOVARIAVEL;
        private String VALORVARIAVEL;
        private String NOMEVARIAVEL;
        private String VALUEVARIAVEL;
        private String CHECK;
        /**
         * Kept as a String like the other amounts in this file, so any numeric use needs the
         * caller to parse it.
         */
        private String VALOR;
        private String PrecoFormatado;
        private List<RestaurantModels.OpcaoItemPreco> ListaPrecoFormatado;

        public String getCHECK() {
            return CHECK;
        }

        public void setCHECK(String CHECK) {
            this.CHECK = CHECK;
        }

        public String getNOMEVARIAVEL() {
            return NOMEVARIAVEL;
        }

        public void setNOMEVARIAVEL(String NOMEVARIAVEL) {
            this.NOMEVARIAVEL = NOMEVARIAVEL;
        }

        public String getTEXTOVALOR() {
            return TEXTOVALOR;
        }

        public void setTEXTOVALOR(String TEXTOVALOR) {
            this.TEXTOVALOR = TEXTOVALOR;
        }

        public String getTIPOVARIAVEL() {
            return TIPOVARIAVEL;
        }

        public void setTIPOVARIAVEL(String TIPOVARIAVEL) {
            this.TIPOVARIAVEL = TIPOVARIAVEL;
        }

        public String getTITULODETALHE() {
            return TITULODETALHE;
        }

        public void setTITULODETALHE(String TITULODETALHE) {
            this.TITULODETALHE = TITULODETALHE;
        }

        public String getTITULOVARIAVEL() {
            return TITULOVARIAVEL;
        }

        public void setTITULOVARIAVEL(String TITULOVARIAVEL) {
            this.TITULOVARIAVEL = TITULOVARIAVEL;
        }

        public String getVALOR() {
            return VALOR;
        }

        public void setVALOR(String VALOR) {
            this.VALOR = VALOR;
        }

        public String getVALORVARIAVEL() {
            return VALORVARIAVEL;
        }

        public void setVALORVARIAVEL(String VALORVARIAVEL) {
            this.VALORVARIAVEL = VALORVARIAVEL;
        }

        public String getVALUEVARIAVEL() {
            return VALUEVARIAVEL;
        }

        public void setVALUEVARIAVEL(String VALUEVARIAVEL) {
            this.VALUEVARIAVEL = VALUEVARIAVEL;
        }

        public String getPrecoFormatado() {
            return PrecoFormatado;
        }

        public void setPrecoFormatado(String precoFormatado) {
            PrecoFormatado = precoFormatado;
        }

        public String getDESCRICAODETALHADA() {
            return DESCRICAODETALHADA;
        }

        public void setDESCRICAODETALHADA(String DESCRICAODETALHADA) {
            this.DESCRICAODETALHADA = DESCRICAODETALHADA;
        }

        public boolean isSELECIONADO() {
            return SELECIONADO;
        }

        public void setSELECIONADO(boolean SELECIONADO) {
            this.SELECIONADO = SELECIONADO;
        }

        public List<RestaurantModels.OpcaoItemPreco> getListaPrecoFormatado() {
            return ListaPrecoFormatado;
        }

        public void setListaPrecoFormatado(List<RestaurantModels.OpcaoItemPreco> listaPrecoFormatado) {
            ListaPrecoFormatado = listaPrecoFormatado;
        }
    }

    /**
     * Static record with a code, two descriptions and two selection strings, SELECTED1 and
     * SELECTED2. Each is set independently, and nothing here requires them to differ or to be set
     * together.
     */
    public static class PratoOpcoesPizza {
        private String CODIGO;
        private String DESCRICAO;
        private String DESCRICAODET;
        private String SELECTED1;
        private String SELECTED2;

        public String getCODIGO() {
            return CODIGO;
        }

        public void setCODIGO(String CODIGO) {
            this.CODIGO = CODIGO;
        }

        public String getDESCRICAO() {
            return DESCRICAO;
        }

        public void setDESCRICAO(String DESCRICAO) {
            this.DESCRICAO = DESCRICAO;
        }

        public String getDESCRICAODET() {
            return DESCRICAODET;
        }

        public void setDESCRICAODET(String DESCRICAODET) {
            this.DESCRICAODET = DESCRICAODET;
        }

        public String getSELECTED1() {
            return SELECTED1;
        }

        public void setSELECTED1(String SELECTED1) {
            this.SELECTED1 = SELECTED1;
        }

        public String getSELECTED2() {
            return SELECTED2;
        }

        public void setSELECTED2(String SELECTED2) {
            this.SELECTED2 = SELECTED2;
        }

    }

    /**
     * Inner record of user profile data; because it is not static, creating one needs a
     * GeneralModel instance. Every value except COD and the ENDERECO list is a String, stored
     * without validation, including SENHA, LSENHA and the three DTNASC parts. This class performs
     * no check on their format or on how they combine.
     */
    public class DadosUsuario {
        /**
         * Starts at 0 until setCOD is called.
         */
        private int COD;
        private String CPF;
        private String SENHA;
        private String LSENHA;
        private String NOME;
        private String EMAIL;
        private String SEXO;
        private String CEPFAVORITO;
        private String DTNASCDD;
        private String DTNASCMM;
        private String DTNASCAA;
        private String TIME;
        private String COZINHAUSUARIO;
        private String EXIBEPREF;
        private String EXIBERES;
        private String EMAILPROMO;
        private String EMAILNVREST;
        /**
         * Null until set. The getter returns the same list object, so additions made through it
         * change this user's addresses.
         */
        private List<DadosUsuarioEndereco> ENDERECO;
        private String ENVIAPESQUISA;

        public String getCEPFAVORITO() {
            return CEPFAVORITO;
        }

        public void setCEPFAVORITO(String CEPFAVORITO) {
            this.CEPFAVORITO = CEPFAVORITO;
        }

        public int getCOD() {
            return COD;
        }

        public void setCOD(int COD) {
            this.COD = COD;
        }

        public String getCOZINHAUSUARIO() {
            return COZINHAUSUARIO;
        }

        public void setCOZINHAUSUARIO(String COZINHAUSUARIO) {
            this.COZINHAUSUARIO = COZINHAUSUARIO;
        }

        public String getCPF() {
            return CPF;
        }

        public void setCPF(String CPF) {
            this.CPF = CPF;
        }

        public String getDTNASCAA() {
            return DTNASCAA;
        }

        public void setDTNASCAA(String DTNASCAA) {
            this.DTNASCAA = DTNASCAA;
        }

        public String getDTNASCDD() {
            return DTNASCDD;
        }

        public void setDTNASCDD(String DTNASCDD) {
            this.DTNASCDD = DTNASCDD;
        }

        public String getDTNASCMM() {
            return DTNASCMM;
        }

        public void setDTNASCMM(String DTNASCMM) {
            this.DTNASCMM = DTNASCMM;
        }

        public String getEMAIL() {
            return EMAIL;
        }

        public void setEMAIL(String EMAIL) {
            this.EMAIL = EMAIL;
        }

        public String getEMAILNVREST() {
            return EMAILNVREST;
        }

        public void setEMAILNVREST(String EMAILNVREST) {
            this.EMAILNVREST = EMAILNVREST;
        }

        public String getEMAILPROMO() {
            return EMAILPROMO;
        }

        public void setEMAILPROMO(String EMAILPROMO) {
            this.EMAILPROMO = EMAILPROMO;
        }

        public List<DadosUsuarioEndereco> getENDERECO() {
            return ENDERECO;
        }

        public void setENDERECO(List<DadosUsuarioEndereco> ENDERECO) {
            this.ENDERECO = ENDERECO;
        }

        public String getENVIAPESQUISA() {
            return ENVIAPESQUISA;
        }

        public void setENVIAPESQUISA(String ENVIAPESQUISA) {
            this.ENVIAPESQUISA = ENVIAPESQUISA;
        }

        public String getEXIBEPREF() {
            return EXIBEPREF;
        }

        public void setEXIBEPREF(String EXIBEPREF) {
            this.EXIBEPREF = EXIBEPREF;
        }

        public String getEXIBERES() {
            return EXIBERES;
        }

        public void setEXIBERES(String EXIBERES) {
            this.EXIBERES = EXIBERES;
        }

        public String getLSENHA() {
            return LSENHA;
        }

        public void setLSENHA(String LSENHA) {
            this.LSENHA = LSENHA;
        }

        public String getNOME() {
            return NOME;
        }

        public void setNOME(String NOME) {
            this.NOME = NOME;
        }

        public String getSENHA() {
            return SENHA;
        }

        public void setSENHA(String SENHA) {
            this.SENHA = SENHA;
        }

        public String getSEXO() {
            return SEXO;
        }

        public void setSEXO(String SEXO) {
            this.SEXO = SEXO;
        }

        public String getTIME() {
            return TIME;
        }

        public void setTIME(String TIME) {
            this.TIME = TIME;
        }
    }

    /**
     * Inner address record in which all values are strings except INDFAV, an int starting at 0.
     * The two phone pairs, DDD1 with TELEFONE1 and DDD2 with TELEFONE2, are stored separately,
     * with no check that a number has its matching DDD.
     */
    public class DadosUsuarioEndereco {
        private String TIPENDER;
        private String NUMERO;
        private String COMPL;
        private String ENDERECO;
        private String BAIRRO;
        private String CADASTRO;
        private String CEP;
        private String CIDADE;
        private String ESTADO;
        private String DDD1;
        private String TELEFONE1;
        private String DDD2;
        private String TELEFONE2;
        /**
         * Starts at 0. Nothing compares it across addresses, so several entries in one list could
         * carry the same value.
         */
        private int INDFAV;

        public String getBAIRRO() {
            return BAIRRO;
        }

        public void setBAIRRO(String BAIRRO) {
            this.BAIRRO = BAIRRO;
        }

        public String getCADASTRO() {
            return CADASTRO;
        }

        public void setCADASTRO(String CADASTRO) {
            this.CADASTRO = CADASTRO;
        }

        public String getCEP() {
            return CEP;
        }

        public void setCEP(String CEP) {
            this.CEP = CEP;
        }

        public String getCIDADE() {
            return CIDADE;
        }

        public void setCIDADE(String CIDADE) {
            this.CIDADE = CIDADE;
        }

        public String getCOMPL() {
            return COMPL;
        }

        public void setCOMPL(String COMPL) {
            this.COMPL = COMPL;
        }

        public String getDDD1() {
            return DDD1;
        }

        public void setDDD1(String DDD1) {
            this.DDD1 = DDD1;
        }

        public String getDDD2() {
            return DDD2;
        }

        public void setDDD2(String DDD2) {
            this.DDD2 = DDD2;
        }

        public String getENDERECO() {
            return ENDERECO;
        }

        public void setENDERECO(String ENDERECO) {
            this.ENDERECO = ENDERECO;
        }

        public String getESTADO() {
            return ESTADO;
        }

        public void setESTADO(String ESTADO) {
            this.ESTADO = ESTADO;
        }

        public int getINDFAV() {
            return INDFAV;
        }

        public void setINDFAV(int INDFAV) {
            this.INDFAV = INDFAV;
        }

        public String getNUMERO() {
            return NUMERO;
        }

        public void setNUMERO(String NUMERO) {
            this.NUMERO = NUMERO;
        }

        public String getTELEFONE1() {
            return TELEFONE1;
        }

        public void setTELEFONE1(String TELEFONE1) {
            this.TELEFONE1 = TELEFONE1;
        }

        public String getTELEFONE2() {
            return TELEFONE2;
        }

        public void setTELEFONE2(String TELEFONE2) {
            this.TELEFONE2 = TELEFONE2;
        }

        public String getTIPENDER() {
            return TIPENDER;
        }

        public void setTIPENDER(String TIPENDER) {
            this.TIPENDER = TIPENDER;
        }
    }

    /**
     * Static record of a DIA, a VALUE, a SELECTED string and a list of strings in HORARIOS. The
     * list is null until set and is returned as the same object.
     */
    public static class HorarioAgendamento {
        private String DIA;
        private String VALUE;
        private String SELECTED;

        private List<String> HORARIOS;

        public String getDIA() {
            return DIA;
        }

        public void setDIA(String DIA) {
            this.DIA = DIA;
        }

        public List<String> getHORARIOS() {
            return HORARIOS;
        }

        public void setHORARIOS(List<String> HORARIOS) {
            this.HORARIOS = HORARIOS;
        }

        public String getSELECTED() {
            return SELECTED;
        }

        public void setSELECTED(String SELECTED) {
            this.SELECTED = SELECTED;
        }

        public String getVALUE() {
            return VALUE;
        }

        public void setVALUE(String VALUE) {
            this.VALUE = VALUE;
        }
    }

    /**
     * Static address choice in which every field is a String, SELECTED included, so any yes/no
     * meaning of that field depends on the code that fills and reads it.
     */
    public static class EnderecoSelecao {
        private String ENDERECO;
        private String TITLE;
        private String CIDADE;
        private String ESTADO;
        private String BAIRRO;
        private String CEP;
        private String SELECTED;

        public String getBAIRRO() {
            return BAIRRO;
        }

        public void setBAIRRO(String BAIRRO) {
            this.BAIRRO = BAIRRO;
        }

        public String getCEP() {
            return CEP;
        }

        public void setCEP(String CEP) {
            this.CEP = CEP;
        }

        public String getCIDADE() {
            return CIDADE;
        }

        public void setCIDADE(String CIDADE) {
            this.CIDADE = CIDADE;
        }

        public String getENDERECO() {
            return ENDERECO;
        }

        public void setENDERECO(String ENDERECO) {
            this.ENDERECO = ENDERECO;
        }

        public String getESTADO() {
            return ESTADO;
        }

        public void setESTADO(String ESTADO) {
            this.ESTADO = ESTADO;
        }

        public String getSELECTED() {
            return SELECTED;
        }

        public void setSELECTED(String SELECTED) {
            this.SELECTED = SELECTED;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }
    }

    /**
     * Static record built around a CEP. CEP_UNICO is its only non-String field and starts false.
     */
    public static class CepModel {
        private String ENDERECO;
        private String BAIRRO;
        private String CIDADE;
        private String ESTADO;
        private String CEP;
        private boolean CEP_UNICO;

        public String getBAIRRO() {
            return BAIRRO;
        }

        public void setBAIRRO(String BAIRRO) {
            this.BAIRRO = BAIRRO;
        }

        public String getCEP() {
            return CEP;
        }

        public void setCEP(String CEP) {
            this.CEP = CEP;
        }

        public String getCIDADE() {
            return CIDADE;
        }

        public void setCIDADE(String CIDADE) {
            this.CIDADE = CIDADE;
        }

        public String getENDERECO() {
            return ENDERECO;
        }

        public void setENDERECO(String ENDERECO) {
            this.ENDERECO = ENDERECO;
        }

        public String getESTADO() {
            return ESTADO;
        }

        public void setESTADO(String ESTADO) {
            this.ESTADO = ESTADO;
        }

        public boolean isCEP_UNICO() {
            return CEP_UNICO;
        }

        public void setCEP_UNICO(boolean CEP_UNICO) {
            this.CEP_UNICO = CEP_UNICO;
        }
    }

    /**
     * Inner text/value pair with both strings null until set; nothing requires Value to be unique
     * within a list.
     */
    public class LOVModel {
        private String Text;
        private String Value;

        public String getText() {
            return Text;
        }

        public void setText(String text) {
            Text = text;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }
    }

    /*
     * Parâmetro de requisição: simples (nome e valor) ou composto
     * (parâmetros nomeados e sub-parâmetros).
     */
    public static class RequestParam {
        /**
         * Set by both constructors. For a complex parameter it names the group; for a simple one
         * it names the single value.
         */
        public String name;
        /**
         * Used only by the two-argument form. It stays null for a complex parameter and may also
         * be null when passed that way.
         */
        public Object value;

        /**
         * Insertion-ordered so that get and getName can address entries by position; null for a
         * simple parameter.
         */
        public LinkedHashMap<String, Object> params;
        /**
         * Holds child parameters in the order add was called; null for a simple parameter.
         */
        public List<RequestParam> paramList;

        /**
         * Public and writable. The guards in addParam and add read it, so it must stay in step
         * with whether params and paramList were created.
         */
        public boolean isComplex = false;

        /**
         * Creates a complex parameter whose params and paramList are empty but non-null, ready for
         * addParam and add.
         */
        public RequestParam(String name){
            isComplex = true;

            this.name = name;
            this.params = new LinkedHashMap<String, Object>();
            this.paramList = new ArrayList<RequestParam>();
        }

        /**
         * Creates a simple parameter in which isComplex stays false and both collections stay
         * null.
         */
        public RequestParam(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Does nothing on a simple parameter, which keeps it away from the null map. Reusing a key
         * replaces its value but keeps its original position: after a=1, b=2, a=3, position 0
         * holds 3 and position 1 holds 2.
         */
        public void addParam(String key, Object value){
            if(isComplex)
                params.put(key, value);
        }

        /**
         * Ignored on a simple parameter. It appends in call order, and the same RequestParam may
         * be added more than once.
         */
        public void add(RequestParam p){
            if(isComplex)
                paramList.add(p);
        }

        /**
         * Returns the value at insertion position i by copying the keys into an array on each
         * call, so looping over every position costs quadratic time. An index at or beyond the
         * size gives null, while a negative index passes the check and the array access throws. On
         * a simple parameter params is null and the call throws NullPointerException.
         */
        public Object get(int i){
            Object[] keys = params.keySet().toArray();
            return i < params.size() ? params.get(keys[i]) : null;
        }

        /**
         * Performs the same positional lookup as get but returns the key as text: with a=1 and
         * b=2, getName(1) is b and getName(2) is null. A null key, which LinkedHashMap accepts
         * through addParam, makes toString throw.
         */
        public String getName(int i)
        {
            Object[] keys = params.keySet().toArray();
            return i < params.size() ? keys[i].toString() : null;
        }
    }
}
