/*
 * Groups several independent data holders as static nested classes: one with EMAIL, NOME and error
 * fields, two with SELECTED, TEXT and VALUE, one with ESTADO and SELECTED, and UserModel with
 * personal, address and phone fields. None has logic; every accessor just reads or writes its own
 * field. The classes do not reference one another, and UserModel's only outside type is
 * GeneralModel.GenreEnum.
 */
package models;

import java.util.Date;

public class RegisterUserModels {

    /**
     * ERROCADASTRO starts false and ERROCAMPO, ERROMENS, EMAIL and NOME start null; isERROCADASTRO
     * uses the JavaBeans is-prefix form for a boolean getter.
     */
    public static class RegisterUserModel {
        private String EMAIL;
        private boolean ERROCADASTRO;
        private String ERROCAMPO;
        private String ERROMENS;
        private String NOME;

        public String getEMAIL() {
            return EMAIL;
        }

        public void setEMAIL(String EMAIL) {
            this.EMAIL = EMAIL;
        }

        public boolean isERROCADASTRO() {
            return ERROCADASTRO;
        }

        public void setERROCADASTRO(boolean ERROCADASTRO) {
            this.ERROCADASTRO = ERROCADASTRO;
        }

        public String getERROCAMPO() {
            return ERROCAMPO;
        }

        public void setERROCAMPO(String ERROCAMPO) {
            this.ERROCAMPO = ERROCAMPO;
        }

        public String getERROMENS() {
            return ERROMENS;
        }

        public void setERROMENS(String ERROMENS) {
            this.ERROMENS = ERROMENS;
        }

        public String getNOME() {
            return NOME;
        }

        public void setNOME(String NOME) {
            this.NOME = NOME;
        }
    }

    /**
     * Both fields are Strings, and SELECTED here is text rather than a boolean, so callers must
     * compare its contents instead of testing it as a flag.
     */
    public static class CadastraUsuarioModelEstado {
        private String ESTADO;
        private String SELECTED;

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
    }

    /**
     * TEXT and VALUE are both ints here, unlike in CadastraUsuarioModelMeses, where TEXT is a
     * String; both start at 0, and SELECTED starts null.
     */
    public static class CadastraUsuarioModelDiasAnos {
        private String SELECTED;
        private int TEXT;
        private int VALUE;

        public String getSELECTED() {
            return SELECTED;
        }

        public void setSELECTED(String SELECTED) {
            this.SELECTED = SELECTED;
        }

        public int getTEXT() {
            return TEXT;
        }

        public void setTEXT(int TEXT) {
            this.TEXT = TEXT;
        }

        public int getVALUE() {
            return VALUE;
        }

        public void setVALUE(int VALUE) {
            this.VALUE = VALUE;
        }
    }

    /**
     * Same shape as CadastraUsuarioModelDiasAnos except that TEXT is a String, so a label can be
     * stored apart from the int VALUE.
     */
    public static class CadastraUsuarioModelMeses {
        private String SELECTED;
        private String TEXT;
        private int VALUE;

        public String getSELECTED() {
            return SELECTED;
        }

        public void setSELECTED(String SELECTED) {
            this.SELECTED = SELECTED;
        }

        public String getTEXT() {
            return TEXT;
        }

        public void setTEXT(String TEXT) {
            this.TEXT = TEXT;
        }

        public int getVALUE() {
            return VALUE;
        }

        public void setVALUE(int VALUE) {
            this.VALUE = VALUE;
        }
    }

    /**
     * UserModel keeps every field as given, with no validation or formatting; all its fields start
     * null, including Genre.
     */
    public static class UserModel {
        private String Address;
        private String AddressCity;
        private String AddressComplement;
        private String AddressNeighborhood;
        private String AddressNumber;
        private String AddressState;
        private String AddressZipCode;
        /**
         * BirthDate is a mutable java.util.Date; setBirthDate stores the caller's object and
         * getBirthDate returns it, so changing that object later changes this model's value too.
         */
        private Date BirthDate;
        /**
         * CPF, the zip code and the phone parts are Strings, so leading zeros and any punctuation
         * are kept exactly as set.
         */
        private String CPF;
        private String Email;
        private GeneralModel.GenreEnum Genre;
        private String Name;
        /**
         * Password is held as a plain String field and returned unchanged by getPassword.
         */
        private String Password;
        /**
         * Each of the two phones is split into a DDD part and a Number part, and nothing joins
         * them.
         */
        private String Phone1DDD;
        private String Phone1Number;
        private String Phone2DDD;
        private String Phone2Number;

        public GeneralModel.GenreEnum getGenre() {
            return Genre;
        }

        /**
         * Stores any GeneralModel.GenreEnum value, including null; no default constant is applied.
         */
        public void setGenre(GeneralModel.GenreEnum Genre) {
            this.Genre = Genre;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCPF() {
            return CPF;
        }

        public void setCPF(String CPF) {
            this.CPF = CPF;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public Date getBirthDate() {
            return BirthDate;
        }

        public void setBirthDate(Date BirthDate) {
            this.BirthDate = BirthDate;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getAddressNumber() {
            return AddressNumber;
        }

        public void setAddressNumber(String AddressNumber) {
            this.AddressNumber = AddressNumber;
        }

        public String getAddressComplement() {
            return AddressComplement;
        }

        public void setAddressComplement(String AddressComplement) {
            this.AddressComplement = AddressComplement;
        }

        public String getAddressNeighborhood() {
            return AddressNeighborhood;
        }

        public void setAddressNeighborhood(String AddressNeighborhood) {
            this.AddressNeighborhood = AddressNeighborhood;
        }

        public String getAddressCity() {
            return AddressCity;
        }

        public void setAddressCity(String AddressCity) {
            this.AddressCity = AddressCity;
        }

        public String getAddressState() {
            return AddressState;
        }

        public void setAddressState(String AddressState) {
            this.AddressState = AddressState;
        }

        public String getAddressZipCode() {
            return AddressZipCode;
        }

        /**
         * Like the other address setters, this stores the value with no trimming or check, so an
         * empty string and null stay distinct.
         */
        public void setAddressZipCode(String AddressZipCode) {
            this.AddressZipCode = AddressZipCode;
        }

        public String getPhone1DDD() {
            return Phone1DDD;
        }

        public void setPhone1DDD(String Phone1DDD) {
            this.Phone1DDD = Phone1DDD;
        }

        public String getPhone1Number() {
            return Phone1Number;
        }

        public void setPhone1Number(String Phone1Number) {
            this.Phone1Number = Phone1Number;
        }

        public String getPhone2DDD() {
            return Phone2DDD;
        }

        public void setPhone2DDD(String Phone2DDD) {
            this.Phone2DDD = Phone2DDD;
        }

        public String getPhone2Number() {
            return Phone2Number;
        }

        /**
         * Phone2DDD and Phone2Number are set separately, so one may be filled while the other
         * stays null.
         */
        public void setPhone2Number(String Phone2Number) {
            this.Phone2Number = Phone2Number;
        }
    }
}
