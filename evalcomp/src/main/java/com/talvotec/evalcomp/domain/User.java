/*
 * A user entity holding identity fields (uid, names, email, password), group membership,
 * properties and preferences. It also holds the sets linking the user to competences, evaluations,
 * messages, resources, events, certifications, validations, exams and subscriptions. Its uid feeds
 * Entity.equals, so two User objects with the same uid are equal. Lookup helpers search properties
 * and preferences by name. Every collection declared here except groups stays null until its
 * setter is called.
 */
package com.talvotec.evalcomp.domain;

import com.talvotec.evalcomp.domain.certification.UserCertInstance;
import com.talvotec.evalcomp.domain.certification.UserValidationInstance;
import com.talvotec.evalcomp.domain.definition.EvaluationDefinition;
import com.talvotec.evalcomp.domain.definition.Property;
import com.talvotec.evalcomp.domain.examen.Examen;
import com.talvotec.evalcomp.domain.examen.ExamenInstance;
import com.talvotec.evalcomp.domain.examen.Question;
import com.talvotec.evalcomp.domain.instance.CompetenceInstance;
import com.talvotec.evalcomp.domain.plan.Subscription;

import java.util.HashSet;
import java.util.Set;

import net.sf.gilead.annotations.ServerOnly;

public class User extends Entity {
	/**
	 * competenceInstances and competenceInstancesEval are separate sets of the same type, each
	 * with its own accessors. Nothing here keeps them in step.
	 */
	Set<CompetenceInstance> competenceInstances;
	Set<CompetenceInstance> competenceInstancesEval;
	String email;
	Set<EvaluationDefinition> evaluationDefinitions;
	String firstname;
	/**
	 * Starts as an empty set, so getGroups is non-null on a new user unless setGroups is given
	 * null.
	 */
	Set<Group> groups = new HashSet<>();
	String lastname;
	/**
	 * messageRecipients and messages are separate sets. Message.getCurrentRecipients works from a
	 * message's own MessageRecipient entries, not from these.
	 */
	Set<MessageRecipient> messageRecipients;
	Set<Message> messages;
	/**
	 * Stored and returned exactly as given to setPassword; this class applies no transformation.
	 */
	private String password;
	Set<Property> properties;
	Set<RessourceDefinition> ressourceDefinitions;
	Set<Ressource> ressources;
	String uid;
	Set<Preference> preferences;

	/**
	 * Gilead's ServerOnly marks collections left out of the client-side copy: notifications,
	 * events, eventsIssuer, examens, questions and examenInstances.
	 */
	@ServerOnly
	Set<Notification> notifications;

	@ServerOnly
	Set<Event> events;

	@ServerOnly
	Set<Event> eventsIssuer;

	/**
	 * The owner and officer variants keep UserValidationInstance or UserCertInstance objects in
	 * separate sets, each read and written only through its own accessors.
	 */
	Set<UserValidationInstance> ownerValidationInstances;
	Set<UserValidationInstance> officerValidationInstances;

	Set<UserCertInstance> ownerCertInstances;
	Set<UserCertInstance> officerCertInstances;

	@ServerOnly
	Set<Examen> examens;
	@ServerOnly
	Set<Question> questions;
	@ServerOnly
	Set<ExamenInstance> examenInstances;
	/**
	 * subscriptions and subscriptionsSubscriber are distinct Subscription sets, and
	 * setSubscriptionsSubscriber writes only the second one.
	 */
	Set<Subscription> subscriptions;
	Set<Subscription> subscriptionsSubscriber;

	public Set<CompetenceInstance> getCompetenceInstances() {
		return competenceInstances;
	}

	public String getEmail() {
		return email;
	}

	public Set<EvaluationDefinition> getEvaluationDefinitions() {
		return evaluationDefinitions;
	}

	public String getFirstname() {
		return firstname;
	}

	public Set<Group> getGroups() {
		return groups;
	}

	public String getLastname() {
		return lastname;
	}

	public Set<MessageRecipient> getMessageRecipients() {
		return messageRecipients;
	}

	public Set<Message> getMessages() {
		return messages;
	}

	public String getPassword() {
		return password;
	}

	public Set<Property> getProperties() {
		return properties;
	}

	/**
	 * Scans the properties and returns the value of the first one whose name equals propkey.
	 * Returns an empty string when properties is null or no name matches, so a missing key and a
	 * stored empty value look alike. With duplicate names, the one returned depends on set
	 * iteration order.
	 */
	public String getPropertyValue(String propkey) {
		if (properties != null) {
			for (final Property p : properties) {
				if (p.getName().equals(propkey)) {
					return p.getValue();
				}
			}
		}
		return "";
	}

	public Set<RessourceDefinition> getRessourceDefinitions() {
		return ressourceDefinitions;
	}

	public Set<Ressource> getRessources() {
		return ressources;
	}

	/**
	 * Overrides Entity.getUid, so Entity.equals compares users by this value.
	 */
	@Override
	public String getUid() {
		return uid;
	}

	/**
	 * Returns a new one-element set holding this user on each call, so callers can change it
	 * without affecting the user.
	 */
	@Override
	public Set<User> getUsers() {
		final Set<User> su = new HashSet<>();
		su.add(this);
		return su;
	}

	public void setCompetenceInstances(Set<CompetenceInstance> competenceInstances) {
		this.competenceInstances = competenceInstances;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEvaluationDefinitions(Set<EvaluationDefinition> evaluationDefinitions) {
		this.evaluationDefinitions = evaluationDefinitions;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public void setGroups(Set<Group> groups) {
		this.groups = groups;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public void setMessageRecipients(Set<MessageRecipient> messageRecipients) {
		this.messageRecipients = messageRecipients;
	}

	public void setMessages(Set<Message> messages) {
		this.messages = messages;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setProperties(Set<Property> properties) {
		this.properties = properties;
	}

	public void setRessourceDefinitions(Set<RessourceDefinition> ressourceDefinitions) {
		this.ressourceDefinitions = ressourceDefinitions;
	}

	public void setRessources(Set<Ressource> ressources) {
		this.ressources = ressources;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public Set<Preference> getPreferences() {
		return preferences;
	}

	public void setPreferences(Set<Preference> preferences) {
		this.preferences = preferences;
	}

	/**
	 * Same name scan as getPropertyValue but over preferences. Returns the Preference itself, or
	 * null when preferences is null or no name matches.
	 */
	public Preference getPreferenceByName(String name) {
		if (preferences != null) {
			for (final Preference p : preferences) {
				if (p.getName().equals(name)) {
					return p;
				}
			}
		}
		return null;
	}

	public Set<Notification> getNotifications() {
		return notifications;
	}

	public void setNotifications(Set<Notification> notifications) {
		this.notifications = notifications;
	}

	public Set<CompetenceInstance> getCompetenceInstancesEval() {
		return competenceInstancesEval;
	}

	public void setCompetenceInstancesEval(Set<CompetenceInstance> competenceInstancesEval) {
		this.competenceInstancesEval = competenceInstancesEval;
	}

	public Set<Event> getEvents() {
		return events;
	}

	public void setEvents(Set<Event> events) {
		this.events = events;
	}

	public Set<Event> getEventsIssuer() {
		return eventsIssuer;
	}

	public void setEventsIssuer(Set<Event> eventsIssuer) {
		this.eventsIssuer = eventsIssuer;
	}

	public Set<UserValidationInstance> getOwnerValidationInstances() {
		return ownerValidationInstances;
	}

	public void setOwnerValidationInstances(Set<UserValidationInstance> ownerValidationInstances) {
		this.ownerValidationInstances = ownerValidationInstances;
	}

	public Set<UserValidationInstance> getOfficerValidationInstances() {
		return officerValidationInstances;
	}

	public void setOfficerValidationInstances(Set<UserValidationInstance> officerValidationInstances) {
		this.officerValidationInstances = officerValidationInstances;
	}

	public Set<UserCertInstance> getOwnerCertInstances() {
		return ownerCertInstances;
	}

	public void setOwnerCertInstances(Set<UserCertInstance> ownerCertificationInstances) {
		this.ownerCertInstances = ownerCertificationInstances;
	}

	public Set<UserCertInstance> getOfficerCertInstances() {
		return officerCertInstances;
	}

	public void setOfficerCertInstances(Set<UserCertInstance> officerCertificationInstances) {
		this.officerCertInstances = officerCertificationInstances;
	}

	public Set<Question> getQuestions() {
		return questions;
	}

	public void setQuestions(Set<Question> questions) {
		this.questions = questions;
	}

	public Set<Examen> getExamens() {
		return examens;
	}

	public void setExamens(Set<Examen> examens) {
		this.examens = examens;
	}

	public Set<ExamenInstance> getExamenInstances() {
		return examenInstances;
	}

	public void setExamenInstances(Set<ExamenInstance> examenInstances) {
		this.examenInstances = examenInstances;
	}

	public Set<Subscription> getSubscriptions() {
		return subscriptions;
	}

	public void setSubscriptions(Set<Subscription> subscriptions) {
		this.subscriptions = subscriptions;
	}

	public Set<Subscription> getSubscriptionsSubscriber() {
		return subscriptionsSubscriber;
	}

	public void setSubscriptionsSubscriber(Set<Subscription> subscriptions) {
		this.subscriptionsSubscriber = subscriptions;
	}

};
