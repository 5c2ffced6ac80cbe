/*
 * Threaded messages: each message points to its parent and holds its replies, so a thread is a
 * tree rooted at the message with no parent. getTopMessage climbs to the root. getAllMessages and
 * getLastMessage descend through the replies, and getNbFilMessages counts depth. The depth and the
 * root's evaluation subject instance are cached behind countDone and topEsiDone, which must be
 * reset to recompute after the tree changes.
 */
package com.talvotec.evalcomp.domain;

import com.talvotec.evalcomp.domain.certification.UserCertInstance;
import com.talvotec.evalcomp.domain.instance.EvaluationSubjectInstance;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import net.sf.gilead.annotations.ReadOnly;

public class Message extends EObject {

	/**
	 * Values for state. A new message starts at SUBSCRIBE.
	 */
	public static final Integer UNSUBSCRIBE = -1;
	public static final Integer SUBSCRIBE = 1;
	User author;
	String body;
	Date creationDate;
	EvaluationSubjectInstance esi;
	Long id;
	/**
	 * Starts empty, so getCurrentRecipients can iterate a new message. The recipients set below is
	 * separate, and getCurrentRecipients does not read it.
	 */
	Set<MessageRecipient> messageRecipients = new HashSet<>();
	
	Message parent;
	Set<Entity> recipients = new HashSet<>();
	Set<Message> replies = new HashSet<>();
	String subject;
	UserCertInstance userCertInstance;

	private boolean computedReaded;

	@ReadOnly
	private Integer nbParent = null;
	private boolean countDone = false;
	private boolean topEsiDone = false;
	
	private Integer  state = SUBSCRIBE;

	EvaluationSubjectInstance topEsi;

	/**
	 * Returns this message plus every reply at any depth. For example, a root with two replies,
	 * one of which has its own reply, yields four messages.
	 */
	public Set<Message> getAllMessages() {
		Set<Message> ret = new HashSet<>();
		ret.add(this);
		if ((replies != null) && !replies.isEmpty()) {
			for (Message m : replies) {
				ret.addAll(m.getAllMessages());
			}
		}
		return ret;
	}

	public User getAuthor() {
		return author;
	}

	public String getBody() {
		return body;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public Set<Entity> getCurrentRecipients() {
		final Set<Entity> se = new HashSet<>();
		for (final MessageRecipient mr : this.getMessageRecipients()) {
			final User e = mr.getRecipient();
			if (e != null) {
				se.add(e);
			}
		}
		return se;
	}

	public EvaluationSubjectInstance getEsi() {
		return esi;
	}

	public Long getId() {
		return id;
	}

	/**
	 * At each level follows whichever reply the set iterates first, down to a message with no
	 * replies. With several replies the pick follows set order, not dates.
	 */
	public Message getLastMessage() {
		if (replies.isEmpty()) {
			return this;
		} else {
			return ((Message) replies.toArray()[0]).getLastMessage();
		}
	}

	public Set<MessageRecipient> getMessageRecipients() {
		return messageRecipients;
	}

	public Message getParent() {
		return parent;
	}

	public Set<Entity> getRecipients() {
		return recipients;
	}

	public Set<Message> getReplies() {
		return replies;
	}

	public String getSubject() {
		return subject;
	}

	public Message getTopMessage() {
		if (parent == null) {
			return this;
		} else {
			return parent.getTopMessage();
		}
	}

	public void setComputedReaded(boolean readed) {
		this.computedReaded = readed;

	}

	public boolean isComputedReaded() {
		return computedReaded;
	}

	/**
	 * Returns the same flag as isComputedReaded, whatever login is passed.
	 */
	public boolean getComputedReaded(String login) {
		return computedReaded;
	}

	public void setAuthor(User author) {
		this.author = author;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setEsi(EvaluationSubjectInstance esi) {
		this.esi = esi;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMessageRecipients(Set<MessageRecipient> messageRecipients) {
		this.messageRecipients = messageRecipients;
	}

	public void setParent(Message parent) {
		this.parent = parent;
	}

	public void setRecipients(Set<Entity> recipients) {
		this.recipients = recipients;
	}

	public void setReplies(Set<Message> replies) {
		this.replies = replies;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public UserCertInstance getUserCertInstance() {
		return userCertInstance;
	}

	public void setUserCertInstance(UserCertInstance userCertInstance) {
		this.userCertInstance = userCertInstance;
	}

	public Integer getNbParent() {
		return nbParent;
	}

	public void setNbParent(Integer nbParent) {
		this.nbParent = nbParent;
	}

	public boolean getCountDone() {
		return countDone;
	}

	public void setCountDone(boolean countDone) {
		this.countDone = countDone;
	}

	/**
	 * Depth with the root counted as 1, so a reply to a reply to the root gives 3. It is computed
	 * once by recursing through the parents, then cached. After reparenting, call
	 * setCountDone(false) to recompute.
	 */
	public Integer getNbFilMessages() {
		if (countDone == false) {
			countDone = true;
			nbParent = (this.getParent() == null ? 1 : 1 + this.getParent().getNbFilMessages().intValue());
		}
		return nbParent;
	}

	/**
	 * Returns the cached root esi once getComputedTopEsi has stored a non-null one, and otherwise
	 * this message's own esi.
	 */
	public EvaluationSubjectInstance getTopEsi() {
		if (topEsi != null) {
			return topEsi;
		}
		return esi;
	}

	public void setTopEsi(EvaluationSubjectInstance esi) {
		this.topEsi = esi;
	}

	/**
	 * Returns nothing. It caches the root message's esi in topEsi the first time, so call it
	 * before getTopEsi, and reset topEsiDone to recompute.
	 */
	public void getComputedTopEsi() {
		if (topEsiDone == false) {
			if (this.getTopMessage() != null) {
				topEsiDone = true;
				topEsi = this.getTopMessage().getEsi();
			}
		}
		return;
	}

	public boolean getTopEsiDone() {
		return topEsiDone;
	}

	public void setTopEsiDone(boolean topEsiDone) {
		this.topEsiDone = topEsiDone;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

}
