/*
 * Plain data holders that form one tree rooted at HomeModel. HomeModel holds scalar strings and
 * flags, one HomeModelDadosUsuario, one HomeModelPedidosRefazer, and lists of
 * HomeModelRestaurantes and GeneralModel.EnderecoSelecao. HomeModelPedidosRefazer holds
 * HomeModelPedidosRefazerItem entries, and each entry holds its own list of
 * HomeModelPedidosRefazerItemOpcao, so the tree is three levels deep. HomeModelSearch and
 * HomeModelTipoCozinha stand apart from that tree. Each class only stores and returns what it is
 * given: no getter computes, copies or validates anything, and no field is initialized, so unset
 * references read as null and unset numbers and flags read as 0 or false.
 */
package models;

import java.util.List;

/**
 * Has no fields of its own and only groups the static nested classes, so each of them can be
 * created without an outer HomeModels instance.
 */
public class HomeModels {
	
	/**
	 * Root of the tree. Several flags are stored next to related strings: TEMCOOKIECEP with
	 * COOKIECEP, TEMCOOKIEEMAIL with COOKIEEMAIL, and ERRO with ERROMENSAGEM. Each flag is set on
	 * its own and is never derived from its string, so code that fills the model must set both
	 * members of a pair to keep them consistent.
	 */
	public static class HomeModel{
		private String CEP;
		private String COOKIECEP;
		private String COOKIEEMAIL;
		private String CSS;
		/**
		 * This type is not LogInModels.LogInModelDadosUsuario and carries only CEPFAVORITO. User
		 * data from a log-in model therefore has to be copied field by field and cannot be
		 * assigned directly.
		 */
		private HomeModelDadosUsuario DADOSUSUARIO;
		private String EMAILNEWS;
		private List<GeneralModel.EnderecoSelecao> ENDERECOSELECAO;
		private boolean ERRO;
		private String ERROMENSAGEM;
		/**
		 * This is a single String, unrelated to the two HomeModelRestaurantes lists below. Setting
		 * one does not touch the others.
		 */
		private String LISTARESTAURANTES;
		private boolean LOGADO;
		private String LOGOPARCEIRO;
		private String NOMENEWS;
		private HomeModelPedidosRefazer PEDIDOSREFAZER;
		private List<HomeModelRestaurantes> RESTAURANTESAVALIACAO;
		private List<HomeModelRestaurantes> RESTAURANTESPROMOCAO;
		private boolean SELECT;
		private boolean TEMCOOKIECEP;
		private boolean TEMCOOKIEEMAIL;
		private String TITLEPRINCIPAL;
		private String URLPARCEIRO;
		
		public String getCEP() {
			return CEP;
		}
		public void setCEP(String cEP) {
			CEP = cEP;
		}
		public String getCOOKIECEP() {
			return COOKIECEP;
		}
		public void setCOOKIECEP(String cOOKIECEP) {
			COOKIECEP = cOOKIECEP;
		}
		public String getCOOKIEEMAIL() {
			return COOKIEEMAIL;
		}
		public void setCOOKIEEMAIL(String cOOKIEEMAIL) {
			COOKIEEMAIL = cOOKIEEMAIL;
		}
		public String getCSS() {
			return CSS;
		}
		public void setCSS(String cSS) {
			CSS = cSS;
		}
		public HomeModelDadosUsuario getDADOSUSUARIO() {
			return DADOSUSUARIO;
		}
		public void setDADOSUSUARIO(
				HomeModelDadosUsuario dADOSUSUARIO) {
			DADOSUSUARIO = dADOSUSUARIO;
		}
		public String getEMAILNEWS() {
			return EMAILNEWS;
		}
		public void setEMAILNEWS(String eMAILNEWS) {
			EMAILNEWS = eMAILNEWS;
		}
		/**
		 * Returns the stored list itself rather than a copy, so any change a caller makes to it
		 * also shows up in this model. The same holds for every list getter in these classes.
		 */
		public List<GeneralModel.EnderecoSelecao> getENDERECOSELECAO() {
			return ENDERECOSELECAO;
		}
		public void setENDERECOSELECAO(
				List<GeneralModel.EnderecoSelecao> eNDERECOSELECAO) {
			ENDERECOSELECAO = eNDERECOSELECAO;
		}
		public String getLISTARESTAURANTES() {
			return LISTARESTAURANTES;
		}
		public void setLISTARESTAURANTES(String lISTARESTAURANTES) {
			LISTARESTAURANTES = lISTARESTAURANTES;
		}
		public String getLOGOPARCEIRO() {
			return LOGOPARCEIRO;
		}
		public void setLOGOPARCEIRO(String lOGOPARCEIRO) {
			LOGOPARCEIRO = lOGOPARCEIRO;
		}
		public String getNOMENEWS() {
			return NOMENEWS;
		}
		public void setNOMENEWS(String nOMENEWS) {
			NOMENEWS = nOMENEWS;
		}
		public HomeModelPedidosRefazer getPEDIDOSREFAZER() {
			return PEDIDOSREFAZER;
		}
		public void setPEDIDOSREFAZER(
				HomeModelPedidosRefazer pEDIDOSREFAZER) {
			PEDIDOSREFAZER = pEDIDOSREFAZER;
		}
		/**
		 * Both restaurant lists share one element type, and nothing stops the same
		 * HomeModelRestaurantes instance from being placed in both. In that case an edit made
		 * through one list is visible through the other.
		 */
		public List<HomeModelRestaurantes> getRESTAURANTESAVALIACAO() {
			return RESTAURANTESAVALIACAO;
		}
		public void setRESTAURANTESAVALIACAO(
				List<HomeModelRestaurantes> rESTAURANTESAVALIACAO) {
			RESTAURANTESAVALIACAO = rESTAURANTESAVALIACAO;
		}
		public List<HomeModelRestaurantes> getRESTAURANTESPROMOCAO() {
			return RESTAURANTESPROMOCAO;
		}
		public void setRESTAURANTESPROMOCAO(
				List<HomeModelRestaurantes> rESTAURANTESPROMOCAO) {
			RESTAURANTESPROMOCAO = rESTAURANTESPROMOCAO;
		}
		public boolean isSELECT() {
			return SELECT;
		}
		public void setSELECT(boolean sELECT) {
			SELECT = sELECT;
		}
		public boolean isTEMCOOKIECEP() {
			return TEMCOOKIECEP;
		}
		public void setTEMCOOKIECEP(boolean tEMCOOKIECEP) {
			TEMCOOKIECEP = tEMCOOKIECEP;
		}
		public boolean isTEMCOOKIEEMAIL() {
			return TEMCOOKIEEMAIL;
		}
		public void setTEMCOOKIEEMAIL(boolean tEMCOOKIEEMAIL) {
			TEMCOOKIEEMAIL = tEMCOOKIEEMAIL;
		}
		public String getTITLEPRINCIPAL() {
			return TITLEPRINCIPAL;
		}
		public void setTITLEPRINCIPAL(String tITLEPRINCIPAL) {
			TITLEPRINCIPAL = tITLEPRINCIPAL;
		}
		public String getURLPARCEIRO() {
			return URLPARCEIRO;
		}
		public void setURLPARCEIRO(String uRLPARCEIRO) {
			URLPARCEIRO = uRLPARCEIRO;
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
		public boolean isLOGADO() {
			return LOGADO;
		}
		public void setLOGADO(boolean lOGADO) {
			LOGADO = lOGADO;
		}
		
		
	}
	
	/**
	 * Holds only CEPFAVORITO, which reads null until it is set.
	 */
	public static class HomeModelDadosUsuario{
		private String CEPFAVORITO;

		
		
		public String getCEPFAVORITO() {
			return CEPFAVORITO;
		}

		public void setCEPFAVORITO(String cEPFAVORITO) {
			CEPFAVORITO = cEPFAVORITO;
		}
		
	}
	
	/**
	 * TEMPEDIDOSREFAZER is a stored flag, not a value computed from PEDIDOS. It can be true while
	 * PEDIDOS is null or empty, so readers that iterate PEDIDOS should null-check the list rather
	 * than rely on the flag alone.
	 */
	public static class HomeModelPedidosRefazer{
		private List<HomeModelPedidosRefazerItem> PEDIDOS;
		private boolean TEMPEDIDOSREFAZER;
		public List<HomeModelPedidosRefazerItem> getPEDIDOS() {
			return PEDIDOS;
		}
		public void setPEDIDOS(List<HomeModelPedidosRefazerItem> pEDIDOS) {
			PEDIDOS = pEDIDOS;
		}
		public boolean isTEMPEDIDOSREFAZER() {
			return TEMPEDIDOSREFAZER;
		}
		public void setTEMPEDIDOSREFAZER(boolean tEMPEDIDOSREFAZER) {
			TEMPEDIDOSREFAZER = tEMPEDIDOSREFAZER;
		}
		
	}
	
	/**
	 * One entry of HomeModelPedidosRefazer.PEDIDOS. VLDESCONTO, VLSUBTOTAL, VLTOTALPEDIDO,
	 * TAXAENTREGA and PTOSFIDELIDADE are all Strings, so no arithmetic, rounding or numeric check
	 * happens here. A caller that needs to combine these values must parse each one itself.
	 */
	public static class HomeModelPedidosRefazerItem{
		private String DATAPEDIDO;
		private String DESCRPAGTOPEDIDO;
		private String HORAPEDIDO;
		private String ICONEPAGTOPEDIDO;
		private List<HomeModelPedidosRefazerItemOpcao> ITENS;
		private String LOGORESTAURANTE;
		private String NOMERESTAURANTE;
		/**
		 * This is the only numeric field in the item. An unset value reads 0, which cannot be told
		 * apart from a stored 0.
		 */
		private int NROPEDIDO;
		private String PTOSFIDELIDADE;
		private String TAXAENTREGA;
		private String TITLERESTAURANTE;
		private String VLDESCONTO;
		private String VLSUBTOTAL;
		private String VLTOTALPEDIDO;
		/**
		 * DATAPEDIDOFORMATADA and IMAGEMFORMATADA are not derived from DATAPEDIDO or from any
		 * other field. They stay null unless a caller fills them in.
		 */
		private String DATAPEDIDOFORMATADA;
		private String IMAGEMFORMATADA;
		
		public String getDATAPEDIDO() {
			return DATAPEDIDO;
		}
		public void setDATAPEDIDO(String dATAPEDIDO) {
			DATAPEDIDO = dATAPEDIDO;
		}
		public String getDESCRPAGTOPEDIDO() {
			return DESCRPAGTOPEDIDO;
		}
		public void setDESCRPAGTOPEDIDO(String dESCRPAGTOPEDIDO) {
			DESCRPAGTOPEDIDO = dESCRPAGTOPEDIDO;
		}
		public String getHORAPEDIDO() {
			return HORAPEDIDO;
		}
		public void setHORAPEDIDO(String hORAPEDIDO) {
			HORAPEDIDO = hORAPEDIDO;
		}
		public String getICONEPAGTOPEDIDO() {
			return ICONEPAGTOPEDIDO;
		}
		public void setICONEPAGTOPEDIDO(String iCONEPAGTOPEDIDO) {
			ICONEPAGTOPEDIDO = iCONEPAGTOPEDIDO;
		}
		public List<HomeModelPedidosRefazerItemOpcao> getITENS() {
			return ITENS;
		}
		public void setITENS(List<HomeModelPedidosRefazerItemOpcao> iTENS) {
			ITENS = iTENS;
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
		public int getNROPEDIDO() {
			return NROPEDIDO;
		}
		public void setNROPEDIDO(int nROPEDIDO) {
			NROPEDIDO = nROPEDIDO;
		}
		public String getPTOSFIDELIDADE() {
			return PTOSFIDELIDADE;
		}
		public void setPTOSFIDELIDADE(String pTOSFIDELIDADE) {
			PTOSFIDELIDADE = pTOSFIDELIDADE;
		}
		public String getTAXAENTREGA() {
			return TAXAENTREGA;
		}
		public void setTAXAENTREGA(String tAXAENTREGA) {
			TAXAENTREGA = tAXAENTREGA;
		}
		public String getTITLERESTAURANTE() {
			return TITLERESTAURANTE;
		}
		public void setTITLERESTAURANTE(String tITLERESTAURANTE) {
			TITLERESTAURANTE = tITLERESTAURANTE;
		}
		public String getVLDESCONTO() {
			return VLDESCONTO;
		}
		public void setVLDESCONTO(String vLDESCONTO) {
			VLDESCONTO = vLDESCONTO;
		}
		public String getVLSUBTOTAL() {
			return VLSUBTOTAL;
		}
		public void setVLSUBTOTAL(String vLSUBTOTAL) {
			VLSUBTOTAL = vLSUBTOTAL;
		}
		public String getVLTOTALPEDIDO() {
			return VLTOTALPEDIDO;
		}
		public void setVLTOTALPEDIDO(String vLTOTALPEDIDO) {
			VLTOTALPEDIDO = vLTOTALPEDIDO;
		}
		public String getDATAPEDIDOFORMATADA() {
			return DATAPEDIDOFORMATADA;
		}
		public void setDATAPEDIDOFORMATADA(String dATAPEDIDOFORMATADA) {
			DATAPEDIDOFORMATADA = dATAPEDIDOFORMATADA;
		}
		public String getIMAGEMFORMATADA() {
			return IMAGEMFORMATADA;
		}
		public void setIMAGEMFORMATADA(String iMAGEMFORMATADA) {
			IMAGEMFORMATADA = iMAGEMFORMATADA;
		}
				
	}

	/**
	 * The innermost level of the tree. QTDEPRATO, VALORPRATO and VALORUNITARIO are Strings, so
	 * none of them is checked for being numeric, and code that combines them must parse each one.
	 */
	public static class HomeModelPedidosRefazerItemOpcao{
		private String NOMEPRATO;
		private String OBSPRATO;
		private String QTDEPRATO;
		private String TEXTOOPCOES;
		private String VALORPRATO;
		private String VALORUNITARIO;
		public String getNOMEPRATO() {
			return NOMEPRATO;
		}
		public void setNOMEPRATO(String nOMEPRATO) {
			NOMEPRATO = nOMEPRATO;
		}
		public String getOBSPRATO() {
			return OBSPRATO;
		}
		public void setOBSPRATO(String oBSPRATO) {
			OBSPRATO = oBSPRATO;
		}
		public String getQTDEPRATO() {
			return QTDEPRATO;
		}
		public void setQTDEPRATO(String qTDEPRATO) {
			QTDEPRATO = qTDEPRATO;
		}
		public String getTEXTOOPCOES() {
			return TEXTOOPCOES;
		}
		public void setTEXTOOPCOES(String tEXTOOPCOES) {
			TEXTOOPCOES = tEXTOOPCOES;
		}
		public String getVALORPRATO() {
			return VALORPRATO;
		}
		public void setVALORPRATO(String vALORPRATO) {
			VALORPRATO = vALORPRATO;
		}
		public String getVALORUNITARIO() {
			return VALORUNITARIO;
		}
		public void setVALORUNITARIO(String vALORUNITARIO) {
			VALORUNITARIO = vALORUNITARIO;
		}
		
	}
	
	
	/**
	 * CODIGO and FILIAL are shorts, with a range of -32768 to 32767. A caller holding an int must
	 * cast it, and the cast wraps without warning: for example, (short) 40000 stores -25536.
	 */
	public static class HomeModelRestaurantes{
		private String CIDADE;
		private short CODIGO;		
		private String DESCPROMO;
		private String ENDERECO;
		private String ESTADO;
		private short FILIAL;
		private String FOTO;
		private String IMAGEMESTRELAS;
		/**
		 * MEDIAGERAL is a float while NUMEROESTRELAS and IMAGEMESTRELAS are Strings. All three are
		 * set independently, so nothing keeps them consistent with each other.
		 */
		private float MEDIAGERAL;
		private String NOME;
		private String NUMEROESTRELAS;
		private String TAXAPROMO;
		private String TIPOSCOZINHA;
		/**
		 * These two fields use mixed-case names, unlike the upper-case fields above, and their
		 * accessors follow that spelling. They are never derived from FOTO or IMAGEMESTRELAS.
		 */
		private String ImagemFormatada;
		private String ImagemEstrelasFormatada;
		
				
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
		public String getDESCPROMO() {
			return DESCPROMO;
		}
		public void setDESCPROMO(String dESCPROMO) {
			DESCPROMO = dESCPROMO;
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
		public short getFILIAL() {
			return FILIAL;
		}
		public void setFILIAL(short fILIAL) {
			FILIAL = fILIAL;
		}
		public String getFOTO() {
			return FOTO;
		}
		public void setFOTO(String fOTO) {
			FOTO = fOTO;
		}
		public String getIMAGEMESTRELAS() {
			return IMAGEMESTRELAS;
		}
		public void setIMAGEMESTRELAS(String iMAGEMESTRELAS) {
			IMAGEMESTRELAS = iMAGEMESTRELAS;
		}
		public float getMEDIAGERAL() {
			return MEDIAGERAL;
		}
		public void setMEDIAGERAL(float mEDIAGERAL) {
			MEDIAGERAL = mEDIAGERAL;
		}
		public String getNOME() {
			return NOME;
		}
		public void setNOME(String nOME) {
			NOME = nOME;
		}
		public String getNUMEROESTRELAS() {
			return NUMEROESTRELAS;
		}
		public void setNUMEROESTRELAS(String nUMEROESTRELAS) {
			NUMEROESTRELAS = nUMEROESTRELAS;
		}
		public String getTAXAPROMO() {
			return TAXAPROMO;
		}
		public void setTAXAPROMO(String tAXAPROMO) {
			TAXAPROMO = tAXAPROMO;
		}
		public String getTIPOSCOZINHA() {
			return TIPOSCOZINHA;
		}
		public void setTIPOSCOZINHA(String tIPOSCOZINHA) {
			TIPOSCOZINHA = tIPOSCOZINHA;
		}
		public String getImagemFormatada() {
			return ImagemFormatada;
		}
		public void setImagemFormatada(String imagemFormatada) {
			ImagemFormatada = imagemFormatada;
		}
		public String getImagemEstrelasFormatada() {
			return ImagemEstrelasFormatada;
		}
		public void setImagemEstrelasFormatada(String imagemEstrelasFormatada) {
			ImagemEstrelasFormatada = imagemEstrelasFormatada;
		}				
	}
	
	/**
	 * Holds two values and is not referenced by HomeModel. IdKitchenType reads 0 until it is set,
	 * so a stored 0 cannot be told apart from a value that was never set.
	 */
	public static class HomeModelSearch{
		private String CEP;
		private int IdKitchenType;

		
		public String getCEP() {
			return CEP;
		}

		public void setCEP(String cEP) {
			CEP = cEP;
		}

		public int getIdKitchenType() {
			return IdKitchenType;
		}

		public void setIdKitchenType(int idKitchenType) {
			IdKitchenType = idKitchenType;
		}
				
	}
		
	/**
	 * Declared private, so only code inside HomeModels can name this type. Its CODIGO is an int,
	 * wider than the short CODIGO of HomeModelRestaurantes, and SELECTED is a String rather than a
	 * boolean.
	 */
	private static class HomeModelTipoCozinha{
		private int CODIGO;
		private String DESCRICAO;
		private String SELECTED;

		
		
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
		public String getSELECTED() {
			return SELECTED;
		}
		public void setSELECTED(String sELECTED) {
			SELECTED = sELECTED;
		}
		
		
	}
	
	
}
