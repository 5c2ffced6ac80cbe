/*
 * Checks EvaluationDefinition in memory: the moves setStateFlow accepts, equality by id, how
 * entity definitions attach to the matching role anywhere in the scenario tree and are read back
 * by role, level, kind and user, how removing subjects unlinks entity definitions, and how a
 * subject derives its users, name and referentials. The helpers build users, process roles,
 * scenarios whose ProcessInstanciationDefinition holds given roles, and entity definitions, all
 * wired by hand with no server.
 */
package com.talvotec.evalcomp.domain.definition;

import static org.junit.jupiter.api.Assertions.*;

import com.talvotec.evalcomp.domain.Entity;
import com.talvotec.evalcomp.domain.Group;
import com.talvotec.evalcomp.domain.User;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Evaluation definition state; entity definitions and subjects. */
class EvaluationDefinitionTest {

	static User user(String uid) {
		User u = new User();
		u.setUid(uid);
		return u;
	}

	static ProcessRoleDefinition role(long id, String name, boolean init) {
		ProcessRoleDefinition prd = new ProcessRoleDefinition();
		prd.setId(id);
		prd.setName(name);
		prd.setInitRole(init);
		return prd;
	}

	/**
	 * Generic so the same helper returns a ScenarioDefinition or a SubScenarioDefinition with its
	 * own type.
	 */
	static <T extends ScenarioDefinitionAbstract> T scenario(T sda, ProcessRoleDefinition... roles) {
		ProcessInstanciationDefinition pid = new ProcessInstanciationDefinition();
		pid.setProcessRoleDefinitions(new HashSet<>(Set.of(roles)));
		sda.setPid(pid);
		return sda;
	}

	static EntityDefinition edef(long id, ProcessRoleDefinition prd, Entity... entities) {
		EntityDefinition edef = new EntityDefinition();
		edef.setId(id);
		edef.setProcessRoleDefinition(prd);
		edef.setEntites(new HashSet<>(Set.of(entities)));
		return edef;
	}

	@Test
	void stateFlowFollowsTheAllowedMovesOnly() {
		EvaluationDefinition ed = new EvaluationDefinition();
		assertFalse(ed.isActive());

		// The move from the initial state to RUNNING is accepted, and RUNNING counts as active.
		ed.setStateFlow(EvaluationDefinition.RUNNING);
		assertEquals(EvaluationDefinition.RUNNING, ed.getState());
		assertTrue(ed.isActive());

		// refused: back to published
		ed.setStateFlow(EvaluationDefinition.PUBLISHED);
		// The refused move leaves the state unchanged and throws nothing.
		assertEquals(EvaluationDefinition.RUNNING, ed.getState());

		// RUNNING to PAUSED is accepted, and PAUSED still counts as active.
		ed.setStateFlow(EvaluationDefinition.PAUSED);
		assertTrue(ed.isActive());
		// DELETED is reachable from PAUSED; after it, no move is accepted.
		ed.setStateFlow(EvaluationDefinition.DELETED);
		// deleted is final
		ed.setStateFlow(EvaluationDefinition.INITIAL);
		assertEquals(EvaluationDefinition.DELETED, ed.getState());
		assertFalse(ed.isActive());

		EvaluationDefinition published = new EvaluationDefinition();
		// From the initial state PUBLISHED is accepted but not active, and PUBLISHED to FINISHED
		// is refused.
		published.setStateFlow(EvaluationDefinition.PUBLISHED);
		assertFalse(published.isActive());
		published.setStateFlow(EvaluationDefinition.FINISHED);
		assertEquals(EvaluationDefinition.PUBLISHED, published.getState());
	}

	@Test
	void equalByIdAndExactClass() {
		EvaluationDefinition a = new EvaluationDefinition();
		EvaluationDefinition b = new EvaluationDefinition();
		a.setId(3L);
		b.setId(3L);
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		b.setId(4L);
		assertNotEquals(a, b);
		// An anonymous subclass instance, whose id is unset, is not equal to a.
		assertNotEquals(a, new EvaluationDefinition() {
		});
	}

	@Test
	void entityDefinitionsGoToTheirRoleInTheScenarioTree() {
		ProcessRoleDefinition candidats = role(1, "Candidats", true);
		ProcessRoleDefinition evaluateurs = role(2, "Evaluateurs", false);
		// Same name as evaluateurs but a different id and object, placed in the sub-scenario, so
		// the two roles stay apart.
		ProcessRoleDefinition subEvaluateurs = role(3, "Evaluateurs", false);
		ScenarioDefinition sd = scenario(new ScenarioDefinition(), candidats, evaluateurs);
		SubScenarioDefinition sub = scenario(new SubScenarioDefinition(), subEvaluateurs);
		// The sub-scenario is attached as a child, which puts its roles in the tree that addEDef
		// searches.
		sd.setChildren(new HashSet<>(Set.of(sub)));
		EvaluationDefinition ed = new EvaluationDefinition();
		ed.getScenarioDefinitions().add(sd);

		User alice = user("alice");
		EntityDefinition cands = edef(10, candidats, alice);
		EntityDefinition evals = edef(11, evaluateurs, user("bob"));
		Group jury = new Group();
		jury.setUid("jury");
		// getUsers returns the group's live set, so carol becomes a member.
		jury.getUsers().add(user("carol"));
		EntityDefinition subEvals = edef(12, subEvaluateurs, jury);
		// Each entity definition is placed on its own role, including subEvals on the child
		// scenario's role.
		ed.addEDef(cands);
		ed.addEDef(evals);
		ed.addEDef(subEvals);
		// an id already attached is ignored
		ed.addEDef(edef(10, evaluateurs, user("dave")));

		// Only cands is on the init role; dave's entity definition, which reused id 10, was
		// ignored.
		assertEquals(Set.of(cands), candidats.getEntityDefinitions());
		assertEquals(Set.of(subEvals), subEvaluateurs.getEntityDefinitions());
		assertEquals(Set.of(cands, evals, subEvals), ed.getEntityDefinitions());
		// With false, sub-scenario entity definitions are left out, so subEvals drops.
		assertEquals(Set.of(cands, evals), ed.getEntityDefinitions(false));
		// Instanciation units are those on an init role, and other units are the remaining
		// top-level ones.
		assertEquals(Set.of(cands), ed.getInstanciationUnits());
		assertEquals(Set.of(evals), ed.getOtherUnits());
		// carol is found only through the jury group's members.
		assertEquals(Set.of(subEvals), ed.getEntityDefinitionsForUser(user("carol")));
		// Role names are matched across the whole tree, so bob comes from the top scenario and
		// carol from the sub-scenario's group.
		assertEquals(Set.of("bob", "carol"), ed.getUsersUIDByRole("Evaluateurs"));

		ProcessInstanciationDefinition pid = sd.getPid();
		// The init role is the role created with init set to true.
		assertSame(candidats, pid.getInitRole());
		// An unknown role name gives null, not an empty set.
		assertEquals(Set.of(alice), pid.getEntitiesByRole("Candidats"));
		assertNull(pid.getEntitiesByRole("Jury"));

		// the sub-scenarios lose them too
		ed.removeEDefAll(Set.of(evals, subEvals));
		// Removing evals and subEvals leaves cands, so the sub-scenario's role loses subEvals as
		// well.
		assertEquals(Set.of(cands), ed.getEntityDefinitions());
	}

	@Test
	void removingSubjectsClearsTheEntityDefinitionsLinks() {
		EntityDefinition edef = edef(10, role(1, "Evaluateurs", false), user("bob"));
		EvaluationSubject kept = new EvaluationSubject();
		EvaluationSubject removed = new EvaluationSubject();
		// The link is made in both directions, as the server side keeps it.
		for (EvaluationSubject es : Set.of(kept, removed)) {
			es.getEntityDefinitions().add(edef);
			edef.getEvaluationSubjects().add(es);
		}
		EvaluationDefinition ed = new EvaluationDefinition();
		ed.getEvaluationSubjects().addAll(Set.of(kept, removed));

		// Besides dropping the subject, removeESAll removes it from the entity definition's own
		// subject set, leaving only kept there.
		ed.removeESAll(Set.of(removed));

		assertEquals(Set.of(kept), ed.getEvaluationSubjects());
		assertEquals(Set.of(kept), edef.getEvaluationSubjects());
	}

	@Test
	void subjectUsersNameAndReferentials() {
		Referentiel r = new Referentiel();
		r.setName("Langues");
		Domain d = new Domain();
		// The domain's parent referential supplies the Langues part of the computed name.
		d.setParent(r);
		Competence lire = new Competence();
		lire.setName("Lire");
		lire.setDomain(d);
		EvaluationSubject es = new EvaluationSubject();
		// The subject holds both the competence and its own referential.
		es.getEvaluationObjects().addAll(Set.of(lire, r));
		User bob = user("bob");
		es.getEntityDefinitions().add(edef(10, role(1, "Evaluateurs", false), bob));
		es.getEntityDefinitions().add(edef(11, role(2, "Candidats", true), user("alice")));

		// Users come from the entity definitions whose role has that name; an unknown role gives
		// an empty set.
		assertEquals(Set.of(bob), es.getUsersByRole("Evaluateurs"));
		assertEquals(Set.of(), es.getUsersByRole("Jury"));
		// With no name set, the name is built from the referential name and the competence name
		// joined by a slash.
		assertEquals("Langues/Lire", es.getComputedName());
		// Both objects lead to the same referential, so the set has one element.
		assertEquals(Set.of(r), es.getRelatedReferentiels());

		es.setName("Session de juin");
		// A name set explicitly replaces the computed one.
		assertEquals("Session de juin", es.getComputedName());
	}
}
