/*
 * Holds the data for a results page as nested classes that mostly store and return values.
 * SERPModel is the top holder. It refers to lists of SERPModelDadosRestaurante,
 * SERPModelTipoCozinha and SERPModelTipoCozinhaCombo, to a SERPModelDataHoraCombo of date and time
 * items, and to user and address types from GeneralModel. Each SERPModelDadosRestaurante in turn
 * holds one SERPModelDadosRestauranteCadastro and a list of SERPModelDadosRestauranteTipoCozinha
 * items. The only getters that compute are getTIPOSCOZINHA, getDescricaoCompleta,
 * getTotalAvaliacoesFormatada and getNOME, and no class checks consistency between its fields.
 */
package models;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves only as a namespace: the static nested holders can be created without an instance of it,
 * but the three non-static ones cannot.
 */
public class SERPModels {
	
	/**
	 * Static, so it is created with new SERPModels.SERPModel(). Every reference and list field
	 * starts null, the int counts start at 0 and ERRO starts false until a setter runs.
	 */
	public static class SERPModel {
		
		private String APENASFAVORITOS;
		private String BAIRRO;
	    private String CEPSELECIONADO;
	    private String CIDADE;
	    private SERPModelDataHoraCombo DADOSDATAHORACOMBO;
	    private List<SERPModelDadosRestaurante> DADOSRESTAURANTES;
	    private List<SERPModelTipoCozinha> DADOSTIPOCOZINHA;
	    private List<SERPModelTipoCozinhaCombo> DADOSTIPOCOZINHACOMBO;
	    private GeneralModel.DadosUsuario DADOSUSUARIO;
	    private List<GeneralModel.EnderecoSelecao> ENDERECOSELECAO;
	    private String FAVORITOS;
	    private String LITRESTAURANTES;
	    /**
	     * QTDERESTAURANTES, QTDPAGINAS and PAGINAS are set independently; nothing here derives the
	     * page count or page list from the restaurant count or from DADOSRESTAURANTES.
	     */
	    private int QTDERESTAURANTES;
	    private int QTDPAGINAS;
	    private List<Integer> PAGINAS;
	    private String RESTAURANTECOMPROMOCAO;
	    private String RESTAURANTESEXIBE;
	    private String TITLEPRINCIPAL;
	    private String TITLEPRINCIPALPAGE;
	    /**
	     * ERRO and ERROMENSAGEM are separate fields, so setting a message does not set the flag.
	     */
	    private boolean ERRO;
	    private String ERROMENSAGEM;
	    private String SessionId;
		
		public String getAPENASFAVORITOS() {
			return APENASFAVORITOS;
		}
		public void setAPENASFAVORITOS(String aPENASFAVORITOS) {
			APENASFAVORITOS = aPENASFAVORITOS;
		}
		public String getBAIRRO() {
			return BAIRRO;
		}
		public void setBAIRRO(String bAIRRO) {
			BAIRRO = bAIRRO;
		}
		public String getCEPSELECIONADO() {
			return CEPSELECIONADO;
		}
		public void setCEPSELECIONADO(String cEPSELECIONADO) {
			CEPSELECIONADO = cEPSELECIONADO;
		}
		public String getCIDADE() {
			return CIDADE;
		}
		public void setCIDADE(String cIDADE) {
			CIDADE = cIDADE;
		}
		public SERPModelDataHoraCombo getDADOSDATAHORACOMBO() {
			return DADOSDATAHORACOMBO;
		}
		public void setDADOSDATAHORACOMBO(SERPModelDataHoraCombo dADOSDATAHORACOMBO) {
			DADOSDATAHORACOMBO = dADOSDATAHORACOMBO;
		}
		/**
		 * Returns the stored list itself, so a caller that adds to or removes from it changes this
		 * model.
		 */
		public List<SERPModelDadosRestaurante> getDADOSRESTAURANTES() {
			return DADOSRESTAURANTES;
		}
		public void setDADOSRESTAURANTES(List<SERPModelDadosRestaurante> dADOSRESTAURANTES) {
			DADOSRESTAURANTES = dADOSRESTAURANTES;
		}
		public List<SERPModelTipoCozinha> getDADOSTIPOCOZINHA() {
			return DADOSTIPOCOZINHA;
		}
		public void setDADOSTIPOCOZINHA(List<SERPModelTipoCozinha> dADOSTIPOCOZINHA) {
			DADOSTIPOCOZINHA = dADOSTIPOCOZINHA;
		}
		public List<SERPModelTipoCozinhaCombo> getDADOSTIPOCOZINHACOMBO() {
			return DADOSTIPOCOZINHACOMBO;
		}
		public void setDADOSTIPOCOZINHACOMBO(
				List<SERPModelTipoCozinhaCombo> dADOSTIPOCOZINHACOMBO) {
			DADOSTIPOCOZINHACOMBO = dADOSTIPOCOZINHACOMBO;
		}
		public GeneralModel.DadosUsuario getDADOSUSUARIO() {
			return DADOSUSUARIO;
		}
		public void setDADOSUSUARIO(GeneralModel.DadosUsuario dADOSUSUARIO) {
			DADOSUSUARIO = dADOSUSUARIO;
		}
		public List<GeneralModel.EnderecoSelecao> getENDERECOSELECAO() {
			return ENDERECOSELECAO;
		}
		public void setENDERECOSELECAO(List<GeneralModel.EnderecoSelecao> eNDERECOSELECAO) {
			ENDERECOSELECAO = eNDERECOSELECAO;
		}
		public String getFAVORITOS() {
			return FAVORITOS;
		}
		public void setFAVORITOS(String fAVORITOS) {
			FAVORITOS = fAVORITOS;
		}
		public String getLITRESTAURANTES() {
			return LITRESTAURANTES;
		}
		public void setLITRESTAURANTES(String lITRESTAURANTES) {
			LITRESTAURANTES = lITRESTAURANTES;
		}
		public int getQTDERESTAURANTES() {
			return QTDERESTAURANTES;
		}
		public void setQTDERESTAURANTES(int qTDERESTAURANTES) {
			QTDERESTAURANTES = qTDERESTAURANTES;
		}
		public int getQTDPAGINAS() {
			return QTDPAGINAS;
		}
		public void setQTDPAGINAS(int qTDPAGINAS) {
			QTDPAGINAS = qTDPAGINAS;
		}
		public String getRESTAURANTECOMPROMOCAO() {
			return RESTAURANTECOMPROMOCAO;
		}
		public void setRESTAURANTECOMPROMOCAO(String rESTAURANTECOMPROMOCAO) {
			RESTAURANTECOMPROMOCAO = rESTAURANTECOMPROMOCAO;
		}
		public String getRESTAURANTESEXIBE() {
			return RESTAURANTESEXIBE;
		}
		public void setRESTAURANTESEXIBE(String rESTAURANTESEXIBE) {
			RESTAURANTESEXIBE = rESTAURANTESEXIBE;
		}
		public String getTITLEPRINCIPAL() {
			return TITLEPRINCIPAL;
		}
		public void setTITLEPRINCIPAL(String tITLEPRINCIPAL) {
			TITLEPRINCIPAL = tITLEPRINCIPAL;
		}
		public String getTITLEPRINCIPALPAGE() {
			return TITLEPRINCIPALPAGE;
		}
		public void setTITLEPRINCIPALPAGE(String tITLEPRINCIPALPAGE) {
			TITLEPRINCIPALPAGE = tITLEPRINCIPALPAGE;
		}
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
		public String getSessionId() {
			return SessionId;
		}
		public void setSessionId(String sessionId) {
			SessionId = sessionId;
		}
		
	}
	
	/**
	 * Non-static inner class, so it needs an enclosing instance, as in new SERPModels().new
	 * SERPModelDataCombo(). Its fields are public and have no accessors.
	 */
	public class SERPModelDataCombo {
		public String DIA;
		public String SELECTED;
		public String VALUE;
	}

	/**
	 * Also non-static; DATAS and HORARIOS are independent public lists with no default value, so
	 * both are null until assigned.
	 */
	public class SERPModelDataHoraCombo {
	    public List<SERPModelDataCombo> DATAS;
	    public List<SERPModelHoraCombo> HORARIOS;
	}
	
	/**
	 * Same shape as SERPModelDataCombo with HORA in place of DIA; it too needs an enclosing
	 * SERPModels instance.
	 */
	public class SERPModelHoraCombo {
		public String HORA;
	    public String SELECTED;
	    public String VALUE;
	}
	
	/**
	 * Differs from SERPModelTipoCozinhaCombo in having CHECKED where that class has SELECTED and
	 * in lacking the derived label. The two types are unrelated, and lists of each are filled
	 * separately.
	 */
	public static class SERPModelTipoCozinha {
		private String CHECKED;
	    private int CODIGO;
	    private String DESCRICAO;
	    private String DESCRICAOAUX;
	    private int TOTAL;
		public String getCHECKED() {
			return CHECKED;
		}
		public void setCHECKED(String cHECKED) {
			CHECKED = cHECKED;
		}
		public int getCODIGO() {
			return CODIGO;
		}
		public void setCODIGO(int cODIGO) {
			CODIGO = cODIGO;
		}
		public String getDESCRICAO() {
			return DESCRICAO;
		}
		public void setDESCRICAO(String dESCRICAO) {
			DESCRICAO = dESCRICAO;
		}
		public String getDESCRICAOAUX() {
			return DESCRICAOAUX;
		}
		public void setDESCRICAOAUX(String dESCRICAOAUX) {
			DESCRICAOAUX = dESCRICAOAUX;
		}
		public int getTOTAL() {
			return TOTAL;
		}
		public void setTOTAL(int tOTAL) {
			TOTAL = tOTAL;
		}
	}

	public static class SERPModelTipoCozinhaCombo {
	    private int CODIGO;
	    private String DESCRICAO;
	    private String DESCRICAOAUX;
	    private String SELECTED;
	    private int TOTAL;
		public int getCODIGO() {
			return CODIGO;
		}
		public void setCODIGO(int cODIGO) {
			CODIGO = cODIGO;
		}
		public String getDESCRICAO() {
			return DESCRICAO;
		}
		public void setDESCRICAO(String dESCRICAO) {
			DESCRICAO = dESCRICAO;
		}
		public String getDESCRICAOAUX() {
			return DESCRICAOAUX;
		}
		public void setDESCRICAOAUX(String dESCRICAOAUX) {
			DESCRICAOAUX = dESCRICAOAUX;
		}
		public String getSELECTED() {
			return SELECTED;
		}
		public void setSELECTED(String sELECTED) {
			SELECTED = sELECTED;
		}
		public int getTOTAL() {
			return TOTAL;
		}
		public void setTOTAL(int tOTAL) {
			TOTAL = tOTAL;
		}
		
		/**
		 * Overwritten by each call to getDescricaoCompleta, so a value stored through
		 * setDescricaoCompleta lasts only until the next get.
		 */
		private String DescricaoCompleta;
	    public String getDescricaoCompleta() {
	    	// Rebuilt from DESCRICAO and TOTAL on every call. DESCRICAO "X" with TOTAL 3 gives "X
	    	// (3)", and a null DESCRICAO with TOTAL unset prints as "null (0)".
	    	DescricaoCompleta = String.format("%s (%d)", DESCRICAO, TOTAL);
	        return DescricaoCompleta;
	    }
	    
	    public void setDescricaoCompleta(String descricaoCompleta) {
	    	DescricaoCompleta = descricaoCompleta;
	    }
	    
	}
	
	/**
	 * Static holder for one result entry; CADASTRO and TiposCozinhaList start null, while the two
	 * code and name lists start empty.
	 */
	public static class SERPModelDadosRestaurante {
		
		private SERPModelDadosRestauranteCadastro CADASTRO;
	    /**
	     * Starts as an empty ArrayList so addCodigoCozinha works without first calling the setter.
	     * setCODIGOSCOZINHA replaces the list, and a null passed there makes later add calls throw
	     * NullPointerException.
	     */
	    private List<Integer> CODIGOSCOZINHA = new ArrayList<Integer>(); 
	    public void addCodigoCozinha(int codCozinha){
	    	CODIGOSCOZINHA.add(codCozinha);
	    }
	    /**
	     * Filled by addNomeCozinha independently of CODIGOSCOZINHA; nothing here keeps the two
	     * lists the same length or in matching order.
	     */
	    private List<String> NOMESCOZINHA = new ArrayList<String>(); 
	    public void addNomeCozinha(String nomeCozinha){
	    	NOMESCOZINHA.add(nomeCozinha);
	    }
	    
	    private boolean FAVORITO;
	    private String HORARIO;
	    private String ICONESMEDIAGERAL;
	    private String LINKINFORESTAURANTE;
	    private String SITUACAO;
	    private String TIPOSCOZINHA;
	    private String TIPOSCOZINHACODIGOS;
	    private String TIPOSCOZINHAFAVORITA;
	    private String TIPOSCOZINHAFRONT;
	    private String TITLENOME;
	    private String TOTALAVALIACOES;
		
		private List<SERPModelDadosRestauranteTipoCozinha> TiposCozinhaList;
		
		public SERPModelDadosRestauranteCadastro getCADASTRO() {
			return CADASTRO;
		}
		public void setCADASTRO(SERPModelDadosRestauranteCadastro cADASTRO) {
			CADASTRO = cADASTRO;
		}
		public List<Integer> getCODIGOSCOZINHA() {
			return CODIGOSCOZINHA;
		}
		public void setCODIGOSCOZINHA(List<Integer> cODIGOSCOZINHA) {
			CODIGOSCOZINHA = cODIGOSCOZINHA;
		}
		public List<String> getNOMESCOZINHA() {
			return NOMESCOZINHA;
		}
		public void setNOMESCOZINHA(List<String> nOMESCOZINHA) {
			NOMESCOZINHA = nOMESCOZINHA;
		}
		public boolean isFAVORITO() {
			return FAVORITO;
		}
		public void setFAVORITO(boolean fAVORITO) {
			FAVORITO = fAVORITO;
		}
		public String getHORARIO() {
			return HORARIO;
		}
		public void setHORARIO(String hORARIO) {
			HORARIO = hORARIO;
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
		public String getSITUACAO() {
			return SITUACAO;
		}
		public void setSITUACAO(String sITUACAO) {
			SITUACAO = sITUACAO;
		}
		
		// Cuts the text at the first space after position 25 and appends "..."
		public String getTIPOSCOZINHA() {
			// Null yields an empty string, but the field itself stays null.
			if (TIPOSCOZINHA == null) 
				{ return ""; }
			else {
				
				boolean corta = true;
				
				// Text of 25 characters or fewer is returned unchanged.
				if (TIPOSCOZINHA.length() > 25) {
					
					int n = 25;
					char x = 0;
					// Scans from index 25 for the first space. When the space is at index k, n
					// ends at k + 1, so substring(0, n - 1) keeps characters 0 to k - 1 and drops
					// the space. If no space occurs from index 25 on, corta becomes false and the
					// text is left whole.
					while (x != ' ') {
						if (TIPOSCOZINHA.length() > n) {
							x = TIPOSCOZINHA.charAt(n);
						} else {
							corta = false;
							break;
						}
						n++;
					}					
					// The shortened text is written back into TIPOSCOZINHA, so this getter changes
					// state. A second call finds no space from index 25 on, because the kept
					// prefix has none there and "..." has none, so it returns the same text. For
					// example, a 40-character value whose first space at or after index 25 is at
					// index 28 returns its first 28 characters followed by "...".
					if (corta)
						TIPOSCOZINHA = TIPOSCOZINHA.substring(0, n - 1) + "...";				
				}
				return TIPOSCOZINHA;
			}
		}
		
		
		public void setTIPOSCOZINHA(String tIPOSCOZINHA) {
			TIPOSCOZINHA = tIPOSCOZINHA;
		}
		public String getTIPOSCOZINHACODIGOS() {
			return TIPOSCOZINHACODIGOS;
		}
		public void setTIPOSCOZINHACODIGOS(String tIPOSCOZINHACODIGOS) {
			TIPOSCOZINHACODIGOS = tIPOSCOZINHACODIGOS;
		}
		public String getTIPOSCOZINHAFAVORITA() {
			return TIPOSCOZINHAFAVORITA;
		}
		public void setTIPOSCOZINHAFAVORITA(String tIPOSCOZINHAFAVORITA) {
			TIPOSCOZINHAFAVORITA = tIPOSCOZINHAFAVORITA;
		}
		public String getTIPOSCOZINHAFRONT() {
			return TIPOSCOZINHAFRONT;
		}
		public void setTIPOSCOZINHAFRONT(String tIPOSCOZINHAFRONT) {
			TIPOSCOZINHAFRONT = tIPOSCOZINHAFRONT;
		}
		public String getTITLENOME() {
			return TITLENOME;
		}
		public void setTITLENOME(String tITLENOME) {
			TITLENOME = tITLENOME;
		}
		public String getTOTALAVALIACOES() {
			return TOTALAVALIACOES;
		}
		public void setTOTALAVALIACOES(String tOTALAVALIACOES) {
			TOTALAVALIACOES = tOTALAVALIACOES;
		}
		
		private String TotalAvaliacoesFormatada;
		
		/**
		 * This is always rebuilt from TOTALAVALIACOES, so a value passed to
		 * setTotalAvaliacoesFormatada is never returned here. The fraction is floored: "12.7"
		 * gives "(12)", and a total never set or text that cannot be parsed gives "(0)".
		 */
		public String getTotalAvaliacoesFormatada() { 
			float avaliacoes = 0;
			// Float.parseFloat also accepts surrounding spaces and exponent forms, so " 1e3 "
			// gives "(1000)". Negative text such as "-1.5" floors to "(-2)", and "NaN" casts to 0
			// and gives "(0)".
			try { if (TOTALAVALIACOES != null) avaliacoes = Float.parseFloat(TOTALAVALIACOES); } catch (NumberFormatException ex){}
			return String.format("(%d)", (int)Math.floor(avaliacoes));
		}					
		public void setTotalAvaliacoesFormatada(String totalAvaliacoesFormatada) {
			TotalAvaliacoesFormatada = totalAvaliacoesFormatada;
		}
		
		/**
		 * Null until setTiposCozinhaList is called; unlike CODIGOSCOZINHA it has no empty default
		 * and no add method.
		 */
		public List<SERPModelDadosRestauranteTipoCozinha> getTiposCozinhaList() {
			return TiposCozinhaList;
		}
		public void setTiposCozinhaList(
				List<SERPModelDadosRestauranteTipoCozinha> tiposCozinhaList) {
			TiposCozinhaList = tiposCozinhaList;
		}
		
		/**
		 * Defaults to false; no code in this class computes it from HORARIO or SITUACAO.
		 */
		private boolean EstaAberto;
		public boolean isEstaAberto() {
			return EstaAberto;
		}
		public void setEstaAberto(boolean estaAberto) {
			EstaAberto = estaAberto;
		}
		
	}
	
	/**
	 * The two-argument constructor sets both fields at once; the no-argument one leaves Codigo at
	 * 0 and Descricao null until the setters run.
	 */
	public static class SERPModelDadosRestauranteTipoCozinha {
		private int Codigo;
		private String Descricao;
		
		public SERPModelDadosRestauranteTipoCozinha(int codigo, String descricao) {
			super();
			Codigo = codigo;
			Descricao = descricao;
		}
		
		public SERPModelDadosRestauranteTipoCozinha() {
			
		}
		
		public int getCodigo() {
			return Codigo;
		}
		public void setCodigo(int codigo) {
			Codigo = codigo;
		}
		public String getDescricao() {
			return Descricao;
		}
		public void setDescricao(String descricao) {
			Descricao = descricao;
		}			
	}
	
	/**
	 * Static holder. Its TOTALAVALIACOES is a separate field from the one in
	 * SERPModelDadosRestaurante and gets no formatting here.
	 */
	public static class SERPModelDadosRestauranteCadastro {
		
		private  String BAIRRO;
	    private  String CIDADE;
	    /**
	     * CODIGO, FILIAL and FILIALCARDAPIO are short and hold -32768 to 32767. An int must be
	     * cast before calling their setters, and a value outside that range wraps on the cast.
	     */
	    private  short CODIGO;	    
	    private String DESCONTO;
	    private  String ENDERECO;
	    private  String ESTADO;
	    private  String FIDELIDADE;
	    private  short FILIAL;
	    private  short FILIALCARDAPIO;
	    private  String FOTO;
	    /**
	     * MEDIAGERAL, MEDIAPRAZOENTREGA, MEDIAQUALIDADE and PEDMINIMO are float and are 0 until
	     * set.
	     */
	    private  float MEDIAGERAL;
	    private  float MEDIAPRAZOENTREGA;
	    private  float MEDIAQUALIDADE;
	    private  String MINPEDIDOPROG;
	    private  String NOME;
	    private float PEDMINIMO;
	    private  String PRIORIDADE;
	    private  String QTDDIASPROG;
	    private  String RETIRAR;
	    private  String SITUACAOATIVIDADE;
	    private  String TEMPOENTREGA;
	    private  String TEXTOAVISO;
	    private String TEXTOCOMPLETO;
	    private  String TEXTOLIVRE;
	    private  String TOTALAVALIACOES;
	    private  String URL;
	    private  String URLAMIGAVEL;	
		 
		public String getBAIRRO() {
			return BAIRRO;
		}
		public void setBAIRRO(String bAIRRO) {
			BAIRRO = bAIRRO;
		}
		public String getCIDADE() {
			return CIDADE;
		}
		public void setCIDADE(String cIDADE) {
			CIDADE = cIDADE;
		}
		public short getCODIGO() {
			return CODIGO;
		}
		public void setCODIGO(short cODIGO) {
			CODIGO = cODIGO;
		}
		public String getDESCONTO() {
			return DESCONTO;
		}
		public void setDESCONTO(String dESCONTO) {
			DESCONTO = dESCONTO;
		}
		public String getENDERECO() {
			return ENDERECO;
		}
		public void setENDERECO(String eNDERECO) {
			ENDERECO = eNDERECO;
		}
		public String getESTADO() {
			return ESTADO;
		}
		public void setESTADO(String eSTADO) {
			ESTADO = eSTADO;
		}
		public String getFIDELIDADE() {
			return FIDELIDADE;
		}
		public void setFIDELIDADE(String fIDELIDADE) {
			FIDELIDADE = fIDELIDADE;
		}
		public short getFILIAL() {
			return FILIAL;
		}
		public void setFILIAL(short fILIAL) {
			FILIAL = fILIAL;
		}
		public short getFILIALCARDAPIO() {
			return FILIALCARDAPIO;
		}
		public void setFILIALCARDAPIO(short fILIALCARDAPIO) {
			FILIALCARDAPIO = fILIALCARDAPIO;
		}
		public String getFOTO() {
			return FOTO;
		}
		public void setFOTO(String fOTO) {
			FOTO = fOTO;
		}
		public float getMEDIAGERAL() {
			return MEDIAGERAL;
		}
		public void setMEDIAGERAL(float mEDIAGERAL) {
			MEDIAGERAL = mEDIAGERAL;
		}
		public float getMEDIAPRAZOENTREGA() {
			return MEDIAPRAZOENTREGA;
		}
		public void setMEDIAPRAZOENTREGA(float mEDIAPRAZOENTREGA) {
			MEDIAPRAZOENTREGA = mEDIAPRAZOENTREGA;
		}
		public float getMEDIAQUALIDADE() {
			return MEDIAQUALIDADE;
		}
		public void setMEDIAQUALIDADE(float mEDIAQUALIDADE) {
			MEDIAQUALIDADE = mEDIAQUALIDADE;
		}
		public String getMINPEDIDOPROG() {
			return MINPEDIDOPROG;
		}
		public void setMINPEDIDOPROG(String mINPEDIDOPROG) {
			MINPEDIDOPROG = mINPEDIDOPROG;
		}
		public String getNOME() {
			// Trims leading and trailing whitespace on each read and maps null to an empty string,
			// so this getter never returns null; the stored value keeps its original spacing.
			return NOME!=null?NOME.trim():"";		
		}
		public void setNOME(String nOME) {
			NOME = nOME;
		}
		public float getPEDMINIMO() {
			return PEDMINIMO;
		}
		public void setPEDMINIMO(float pEDMINIMO) {
			PEDMINIMO = pEDMINIMO;
		}
		public String getPRIORIDADE() {
			return PRIORIDADE;
		}
		public void setPRIORIDADE(String pRIORIDADE) {
			PRIORIDADE = pRIORIDADE;
		}
		public String getQTDDIASPROG() {
			return QTDDIASPROG;
		}
		public void setQTDDIASPROG(String qTDDIASPROG) {
			QTDDIASPROG = qTDDIASPROG;
		}
		public String getRETIRAR() {
			return RETIRAR;
		}
		public void setRETIRAR(String rETIRAR) {
			RETIRAR = rETIRAR;
		}
		public String getSITUACAOATIVIDADE() {
			return SITUACAOATIVIDADE;
		}
		public void setSITUACAOATIVIDADE(String sITUACAOATIVIDADE) {
			SITUACAOATIVIDADE = sITUACAOATIVIDADE;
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
		public String getTEXTOCOMPLETO() {
			return TEXTOCOMPLETO;
		}
		public void setTEXTOCOMPLETO(String tEXTOCOMPLETO) {
			TEXTOCOMPLETO = tEXTOCOMPLETO;
		}
		public String getTEXTOLIVRE() {
			return TEXTOLIVRE;
		}
		public void setTEXTOLIVRE(String tEXTOLIVRE) {
			TEXTOLIVRE = tEXTOLIVRE;
		}
		public String getTOTALAVALIACOES() {
			return TOTALAVALIACOES;
		}
		public void setTOTALAVALIACOES(String tOTALAVALIACOES) {
			TOTALAVALIACOES = tOTALAVALIACOES;
		}
		public String getURL() {
			return URL;
		}
		public void setURL(String uRL) {
			URL = uRL;
		}
		public String getURLAMIGAVEL() {
			return URLAMIGAVEL;
		}
		public void setURLAMIGAVEL(String uRLAMIGAVEL) {
			URLAMIGAVEL = uRLAMIGAVEL;
		}
	    
	    /**
	     * ImagemFormatada, NumeroEstrelas and TemPromocao are stored exactly as set; this class
	     * does not derive them from FOTO, MEDIAGERAL or DESCONTO.
	     */
	    private String ImagemFormatada;
	    
	    public String getImagemFormatada () {
	    	return ImagemFormatada;
	    }
	    
		public void setImagemFormatada (String imagemFormatada) {
			ImagemFormatada = imagemFormatada;			
		}
		
		private int NumeroEstrelas;
		
		public int getNumeroEstrelas() {
			return NumeroEstrelas;
		}
		public void setNumeroEstrelas(int numeroEstrelas) {
			NumeroEstrelas = numeroEstrelas;
		}
		
		private boolean TemPromocao;
		
		public boolean isTemPromocao() {
			return TemPromocao;
		}
		public void setTemPromocao(boolean temPromocao) {
			TemPromocao = temPromocao;
		}
		
	}
	
	
}
