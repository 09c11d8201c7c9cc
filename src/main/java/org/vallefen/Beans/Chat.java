/*
 * Immutable holder for one chat message: text, sender, sent time, display name and image. The
 * values are set once through the public constructor and read back through getters.
 */
package org.vallefen.Beans;

public class Chat {

	private String message;
	private String sender;
	private String sent_time;
	private String name;
	private String image;

	/**
	 * The no-argument constructor is private, so callers must supply all five values.
	 */
	private Chat() {

	}

	public Chat(String message, String sender, String sent_time, String Name,
			String Image) {
		this.message = message;
		this.sender = sender;
		this.sent_time = sent_time;
		this.name = Name;
		this.image = Image;
	}

	public String getMessage() {
		return message;
	}

	public String getSender() {
		return sender;
	}

	public String getSent_time() {
		return sent_time;
	}

	public String getName() {
		return name;
	}

	public String getImage() {
		return image;
	}

}
