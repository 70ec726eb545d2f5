package com.dj.tools.manager;

import com.dj.tools.utils.DJ_ResponseResultVO;

/**
 * One order: the product that the game sells (price in cents), then the server's order id and the
 * channel's product id.
 */
public class DJ_PayParams {
	private final String productId;
	private final String productName;
	private final int price;
	private String orderId = "";
	private String channelProductId = "";

	public DJ_PayParams(String productId, String productName, int price) {
		this.productId = productId;
		this.productName = productName;
		this.price = price;
	}

	/** Takes the order id and the channel's product id from the server's order reply. */
	public void handle(DJ_ResponseResultVO result) {
		this.orderId = result.orderId;
		this.channelProductId = result.channelProductId;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public int getPrice() {
		return price;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getChannelProductId() {
		return channelProductId;
	}

	@Override
	public String toString() {
		return "DJ_PayParams{productId=" + productId + ", productName=" + productName + ", price=" + price
				+ ", orderId=" + orderId + ", channelProductId=" + channelProductId + "}";
	}
}
