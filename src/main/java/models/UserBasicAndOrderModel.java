/*
 * Bundles a login flag, an OrderModels.OrderModel, a UserBasicDataModel and a message string into
 * one holder. Each field is set and read on its own with no cross-checks, so the flag is false and
 * the references are null until set.
 */
package models;

public class UserBasicAndOrderModel {
	private boolean IsUserLoggedIn;
	private OrderModels.OrderModel Order;	
	private UserBasicDataModel UserBasicData;
	private String Message;
	
	public boolean isIsUserLoggedIn() {
		return IsUserLoggedIn;
	}
	public void setIsUserLoggedIn(boolean isUserLoggedIn) {
		IsUserLoggedIn = isUserLoggedIn;
	}
	public OrderModels.OrderModel getOrder() {
		return Order;
	}
	public void setOrder(OrderModels.OrderModel order) {
		Order = order;
	}
	public UserBasicDataModel getUserBasicData() {
		return UserBasicData;
	}
	public void setUserBasicData(UserBasicDataModel userBasicData) {
		UserBasicData = userBasicData;
	}
	public String getMessage() {
		return Message;
	}
	public void setMessage(String message) {
		Message = message;
	}
	
	
}
