/*
 * Three plain holders form a tree. LogInModel carries a session id, the LOGADO flag, an error
 * message and one LogInModelDadosUsuario, and that user object holds a list of LogInModelEndereco.
 * As in HomeModels, every member is a bare field with a getter and a setter: nothing is computed,
 * validated or copied, unset references read null, and LOGADO reads false until it is set.
 */
package models;

import java.util.List;

/**
 * Has no state of its own and only groups the static nested classes, which can be created without
 * an outer instance.
 */
public class LogInModels {
	/**
	 * LOGADO, ERROMENSAGEM and DADOSUSUARIO are set independently of each other. A false LOGADO
	 * does not guarantee that a message is present, and DADOSUSUARIO may be null whatever LOGADO
	 * holds, so readers should null-check each field they use.
	 */
	public static class LogInModel{
		private String SessionId;
		private boolean LOGADO;
		private LogInModelDadosUsuario DADOSUSUARIO;
		private String ERROMENSAGEM;
		
		
		public String getSessionId() {
			return SessionId;
		}
		public void setSessionId(String sessionId) {
			SessionId = sessionId;
		}
		public boolean isLOGADO() {
			return LOGADO;
		}
		public void setLOGADO(boolean lOGADO) {
			LOGADO = lOGADO;
		}
		public LogInModelDadosUsuario getDADOSUSUARIO() {
			return DADOSUSUARIO;
		}
		public void setDADOSUSUARIO(LogInModelDadosUsuario dADOSUSUARIO) {
			DADOSUSUARIO = dADOSUSUARIO;
		}
		public String getERROMENSAGEM() {
			return ERROMENSAGEM;
		}
		public void setERROMENSAGEM(String eRROMENSAGEM) {
			ERROMENSAGEM = eRROMENSAGEM;
		}
		
		
	}
	
	/**
	 * Every scalar field here is a String, with no parsing or checks. DTNASCAA, DTNASCDD and
	 * DTNASCMM are three separate values that nothing in this class combines or validates
	 * together.
	 */
	public static class LogInModelDadosUsuario{
		private String CEPFAVORITO;
		private String COD;
		private String COZINHAUSUARIO;
		private String CPF;
		private String DTNASCAA;
		private String DTNASCDD;
		private String DTNASCMM;
		private String EMAIL;
		private String EMAILNVREST;
		private String EMAILPROMO;
		/**
		 * This name clashes with the String field ENDERECO inside LogInModelEndereco. At this
		 * level it is a list of those objects, so getENDERECO returns a List here and a String one
		 * level down.
		 */
		private List<LogInModelEndereco> ENDERECO;
		private String ENVIAPESQUISA;
		private String EXIBEPREF;
		private String EXIBERES;
		private String LSENHA;
		private String NOME;
		private String SENHA;
		private String SEXO;
		private String TIME;
		
		
		public String getCEPFAVORITO() {
			return CEPFAVORITO;
		}
		public void setCEPFAVORITO(String cEPFAVORITO) {
			CEPFAVORITO = cEPFAVORITO;
		}
		public String getCOD() {
			return COD;
		}
		public void setCOD(String cOD) {
			COD = cOD;
		}
		public String getCOZINHAUSUARIO() {
			return COZINHAUSUARIO;
		}
		public void setCOZINHAUSUARIO(String cOZINHAUSUARIO) {
			COZINHAUSUARIO = cOZINHAUSUARIO;
		}
		public String getCPF() {
			return CPF;
		}
		public void setCPF(String cPF) {
			CPF = cPF;
		}
		public String getDTNASCAA() {
			return DTNASCAA;
		}
		public void setDTNASCAA(String dTNASCAA) {
			DTNASCAA = dTNASCAA;
		}
		public String getDTNASCDD() {
			return DTNASCDD;
		}
		public void setDTNASCDD(String dTNASCDD) {
			DTNASCDD = dTNASCDD;
		}
		public String getDTNASCMM() {
			return DTNASCMM;
		}
		public void setDTNASCMM(String dTNASCMM) {
			DTNASCMM = dTNASCMM;
		}
		public String getEMAIL() {
			return EMAIL;
		}
		public void setEMAIL(String eMAIL) {
			EMAIL = eMAIL;
		}
		public String getEMAILNVREST() {
			return EMAILNVREST;
		}
		public void setEMAILNVREST(String eMAILNVREST) {
			EMAILNVREST = eMAILNVREST;
		}
		public String getEMAILPROMO() {
			return EMAILPROMO;
		}
		public void setEMAILPROMO(String eMAILPROMO) {
			EMAILPROMO = eMAILPROMO;
		}
		
		/**
		 * Returns the stored list itself rather than a copy, so adding or removing addresses
		 * through the returned list changes this object.
		 */
		public List<LogInModelEndereco> getENDERECO() {
			return ENDERECO;
		}
		public void setENDERECO(List<LogInModelEndereco> eNDERECO) {
			ENDERECO = eNDERECO;
		}
		public String getENVIAPESQUISA() {
			return ENVIAPESQUISA;
		}
		public void setENVIAPESQUISA(String eNVIAPESQUISA) {
			ENVIAPESQUISA = eNVIAPESQUISA;
		}
		public String getEXIBEPREF() {
			return EXIBEPREF;
		}
		public void setEXIBEPREF(String eXIBEPREF) {
			EXIBEPREF = eXIBEPREF;
		}
		public String getEXIBERES() {
			return EXIBERES;
		}
		public void setEXIBERES(String eXIBERES) {
			EXIBERES = eXIBERES;
		}
		public String getLSENHA() {
			return LSENHA;
		}
		public void setLSENHA(String lSENHA) {
			LSENHA = lSENHA;
		}
		public String getNOME() {
			return NOME;
		}
		public void setNOME(String nOME) {
			NOME = nOME;
		}
		public String getSENHA() {
			return SENHA;
		}
		public void setSENHA(String sENHA) {
			SENHA = sENHA;
		}
		public String getSEXO() {
			return SEXO;
		}
		public void setSEXO(String sEXO) {
			SEXO = sEXO;
		}
		public String getTIME() {
			return TIME;
		}
		public void setTIME(String tIME) {
			TIME = tIME;
		}
			
	}
	
	/**
	 * Each phone number is split into a DDD field and a TELEFONE field, giving two pairs. Each
	 * field is set on its own, so nothing ensures a DDD is present whenever its TELEFONE is set.
	 */
	public static class LogInModelEndereco{
		private String CEP;
		private String CIDADE;
		private String ESTADO;
		private String ENDERECO;
		private String COMPL;
		private String NUMERO;
		private String BAIRRO;
		private String TIPENDER;
		private String TELEFONE1;
		private String DDD1;
		private String TELEFONE2;
		private String DDD2;
		/**
		 * INDFAV and CADASTRO are Strings rather than booleans or dates. This class does not
		 * interpret them, so any meaning they carry is decided by the code that reads them.
		 */
		private String INDFAV;
		private String CADASTRO;
		
		
				
		
		public String getCEP() {
			return CEP;
		}
		public void setCEP(String cEP) {
			CEP = cEP;
		}
		public String getCIDADE() {
			return CIDADE;
		}
		public void setCIDADE(String cIDADE) {
			CIDADE = cIDADE;
		}
		public String getESTADO() {
			return ESTADO;
		}
		public void setESTADO(String eSTADO) {
			ESTADO = eSTADO;
		}
		public String getENDERECO() {
			return ENDERECO;
		}
		public void setENDERECO(String eNDERECO) {
			ENDERECO = eNDERECO;
		}
		public String getCOMPL() {
			return COMPL;
		}
		public void setCOMPL(String cOMPL) {
			COMPL = cOMPL;
		}
		public String getNUMERO() {
			return NUMERO;
		}
		public void setNUMERO(String nUMERO) {
			NUMERO = nUMERO;
		}
		public String getBAIRRO() {
			return BAIRRO;
		}
		public void setBAIRRO(String bAIRRO) {
			BAIRRO = bAIRRO;
		}
		public String getTIPENDER() {
			return TIPENDER;
		}
		public void setTIPENDER(String tIPENDER) {
			TIPENDER = tIPENDER;
		}
		public String getTELEFONE1() {
			return TELEFONE1;
		}
		public void setTELEFONE1(String tELEFONE1) {
			TELEFONE1 = tELEFONE1;
		}
		public String getDDD1() {
			return DDD1;
		}
		public void setDDD1(String dDD1) {
			DDD1 = dDD1;
		}
		public String getTELEFONE2() {
			return TELEFONE2;
		}
		public void setTELEFONE2(String tELEFONE2) {
			TELEFONE2 = tELEFONE2;
		}
		public String getDDD2() {
			return DDD2;
		}
		public void setDDD2(String dDD2) {
			DDD2 = dDD2;
		}
		public String getINDFAV() {
			return INDFAV;
		}
		public void setINDFAV(String iNDFAV) {
			INDFAV = iNDFAV;
		}
		public String getCADASTRO() {
			return CADASTRO;
		}
		public void setCADASTRO(String cADASTRO) {
			CADASTRO = cADASTRO;
		}
		
	}
}
