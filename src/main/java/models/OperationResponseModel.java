package models;

/**
 * Resposta de uma operação do serviço: se teve sucesso e a mensagem que o serviço deu.
 */
public class OperationResponseModel {
	/**
	 * This defaults to false, so a reply that never sets it reads as a failure.
	 */
	private boolean Success;
	private String ResponseMessage;

	public boolean isSuccess() {
		return Success;
	}
	public void setSuccess(boolean success) {
		Success = success;
	}
	public String getResponseMessage() {
		return ResponseMessage;
	}
	public void setResponseMessage(String responseMessage) {
		ResponseMessage = responseMessage;
	}
}
