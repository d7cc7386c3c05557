package models;

/**
 * Um endereço conhecido perto de uma coordenada, com o seu CEP.
 */
public class LocationData {
	/**
	 * EscolhaEndereco shows both fields in a row and returns ZipCode as the CEP.
	 */
	private String Address;
	private String ZipCode;

	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getZipCode() {
		return ZipCode;
	}
	public void setZipCode(String zipCode) {
		ZipCode = zipCode;
	}
}
