/*
 * One recipient's entry for a message, holding a read flag, a read date and a DRAFT or VALID
 * state.
 */
package com.talvotec.evalcomp.domain;

import java.util.Date;

public class MessageRecipient extends EObject {

	/**
	 * State codes. A new entry starts as VALID (1).
	 */
	public static final int DRAFT = 0;
	public static final int VALID = 1;
	Long id;
	Message message;
	/**
	 * readed and readedDate are set independently, and neither setter updates the other, so
	 * callers must keep them consistent.
	 */
	boolean readed = false;
	Date readedDate;
	User recipient;

	int state = VALID;

	public Long getId() {
		return id;
	}

	public Message getMessage() {
		return message;
	}

	public boolean getReaded() {
		return readed;
	}

	public Date getReadedDate() {
		return readedDate;
	}

	public User getRecipient() {
		return recipient;
	}

	public int getState() {
		return state;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMessage(Message message) {
		this.message = message;
	}

	public void setReaded(boolean readed) {
		this.readed = readed;
	}

	public void setReadedDate(Date readedDate) {
		this.readedDate = readedDate;
	}

	public void setRecipient(User recipient) {
		this.recipient = recipient;
	}

	public void setState(int state) {
		this.state = state;
	}
}
