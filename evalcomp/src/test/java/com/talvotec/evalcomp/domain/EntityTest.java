/*
 * Checks User and Group behaviour built on Entity: roles taken from affectations or set directly,
 * role lookups tied to an evaluation object, equality by uid and kind, a user standing for itself,
 * and property and preference lookups by name. The helpers build users, groups and affectations in
 * memory.
 */
package com.talvotec.evalcomp.domain;

import static org.junit.jupiter.api.Assertions.*;

import com.talvotec.evalcomp.domain.definition.Competence;
import com.talvotec.evalcomp.domain.definition.EvaluationObject;
import com.talvotec.evalcomp.domain.definition.Property;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Entities and roles. */
class EntityTest {

	static User user(String uid) {
		User u = new User();
		u.setUid(uid);
		return u;
	}

	/**
	 * The Role carries only a name, and the evaluation object may be null.
	 */
	static Affectation affectation(Entity e, String role, EvaluationObject eo) {
		Role r = new Role();
		r.setName(role);
		Affectation a = new Affectation();
		a.setEntity(e);
		a.setRole(r);
		a.setEvaluationObject(eo);
		return a;
	}

	@Test
	void rolesComeFromTheAffectations() {
		User alice = user("alice");
		Competence c = new Competence();
		c.setId(7L);
		// Set.of is copied into a HashSet so the user holds a mutable set.
		alice.setAffectations(new HashSet<>(Set.of(affectation(alice, "ROLE_PEDA", null), affectation(alice, "Evaluateurs", c))));

		// Two affectations with different role names give two roles.
		assertEquals(2, alice.getRoles().size());
		assertTrue(alice.hasRole("ROLE_PEDA"));
		assertFalse(alice.hasRole("ROLE_SCO"));

		// A separate Competence with the same id 7 still matches, so the evaluation object is
		// matched by equality, not identity.
		Competence sameId = new Competence();
		sameId.setId(7L);
		assertTrue(alice.hasEOByRole("Evaluateurs", sameId));
		// an affectation without evaluation object does not count, nor another role
		assertFalse(alice.hasEOByRole("ROLE_PEDA", sameId));
	}

	@Test
	void rolesGivenDirectlyWinOverTheAffectations() {
		User alice = user("alice");
		alice.setAffectations(new HashSet<>(Set.of(affectation(alice, "ROLE_PEDA", null))));
		Role sco = new Role();
		sco.setName("ROLE_SCO");
		// Once roles are set directly, the affectations are no longer consulted: ROLE_PEDA, which
		// comes only from an affectation, is not found.
		alice.setRoles(new HashSet<>(Set.of(sco)));

		assertTrue(alice.hasRole("ROLE_SCO"));
		assertFalse(alice.hasRole("ROLE_PEDA"));
	}

	@Test
	void equalityNeedsTheSameUidAndKind() {
		assertEquals(user("alice"), user("alice"));
		assertNotEquals(user("alice"), user("bob"));
		// The same uid does not make a user and a group equal, in either direction.
		assertNotEquals(user("alice"), group("alice"));
		assertNotEquals(group("alice"), user("alice"));
		assertEquals(group("alice"), group("alice"));
		assertNotEquals(group("alice"), group("bob"));
	}

	static Group group(String uid) {
		Group g = new Group();
		g.setUid(uid);
		return g;
	}

	@Test
	void aUserStandsForItself() {
		User alice = user("alice");
		assertEquals(Set.of(alice), alice.getUsers());
	}

	@Test
	void propertiesAndPreferencesByName() {
		User alice = user("alice");
		// A missing property gives an empty string, while a missing preference gives null.
		assertEquals("", alice.getPropertyValue("lang"));
		assertNull(alice.getPreferenceByName("theme"));

		Property lang = new Property();
		lang.setName("lang");
		lang.setValue("fr");
		alice.setProperties(new HashSet<>(Set.of(lang)));
		Preference theme = new Preference();
		theme.setName("theme");
		alice.setPreferences(new HashSet<>(Set.of(theme)));

		assertEquals("fr", alice.getPropertyValue("lang"));
		assertEquals("", alice.getPropertyValue("city"));
		// The stored instance itself is returned.
		assertSame(theme, alice.getPreferenceByName("theme"));
		assertNull(alice.getPreferenceByName("font"));
	}
}
