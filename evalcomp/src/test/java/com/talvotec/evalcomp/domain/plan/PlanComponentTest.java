/*
 * Checks how a Plan and its PlanRefs answer questions about Affectations, each of which links an
 * entity, a role and optionally an evaluation object. The tests cover entities by role, including
 * the result kept for a role after the affectations are cleared. They also cover affectations by
 * entity and role, and removing entities from a single role. Further tests restrict results to
 * evaluation object ids, merge a role map over plan refs and pick a MethodValidationInstance by
 * its validation type. The fixture users differ in both id and uid.
 */
package com.talvotec.evalcomp.domain.plan;

import static org.junit.jupiter.api.Assertions.*;

import com.talvotec.evalcomp.domain.Affectation;
import com.talvotec.evalcomp.domain.Entity;
import com.talvotec.evalcomp.domain.Role;
import com.talvotec.evalcomp.domain.User;
import com.talvotec.evalcomp.domain.definition.Competence;
import com.talvotec.evalcomp.domain.definition.EvaluationObject;
import com.talvotec.evalcomp.domain.definition.MethodValidation;
import com.talvotec.evalcomp.domain.definition.MethodValidationInstance;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Plan affectations. */
class PlanComponentTest {

	static User user(long id, String uid) {
		User u = new User();
		u.setId(id);
		u.setUid(uid);
		return u;
	}

	/**
	 * Each call makes a new Role object, so lookups by role name below cannot rely on affectations
	 * sharing one Role instance.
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

	static Competence competence(long id) {
		Competence c = new Competence();
		c.setId(id);
		return c;
	}

	final User alice = user(1, "alice");
	final User bob = user(2, "bob");

	@Test
	void entitiesByRoleAreDistinctAndNullForAnAbsentRole() {
		Plan plan = new Plan();
		plan.setAffectations(new HashSet<>(Set.of(affectation(alice, "ROLE_MANAGER", null),
				affectation(alice, "ROLE_MANAGER", null), affectation(bob, "ROLE_PEDA", null))));

		// Alice has two manager affectations but appears once, because the result is a set of
		// entities.
		assertEquals(Set.of(alice), plan.getEntitiesByRole("ROLE_MANAGER"));
		// A role that no affectation carries gives null, not an empty set.
		assertNull(plan.getEntitiesByRole("ROLE_SCO"));

		// without affectations the last result for a role is given back
		plan.setAffectations(null);
		assertEquals(Set.of(alice), plan.getEntitiesByRole("ROLE_MANAGER"));
		assertNull(plan.getEntitiesByRole("ROLE_SCO"));
		// ROLE_PEDA was never asked for before the affectations were cleared, so it gets an empty
		// set. ROLE_SCO was asked for and found absent, so it stays null.
		assertEquals(Set.of(), plan.getEntitiesByRole("ROLE_PEDA"));
	}

	@Test
	void affectationsByEntityAndRole() {
		Affectation aliceManager = affectation(alice, "ROLE_MANAGER", null);
		Affectation alicePeda = affectation(alice, "ROLE_PEDA", null);
		Plan plan = new Plan();
		plan.setAffectations(new HashSet<>(Set.of(aliceManager, alicePeda, affectation(bob, "ROLE_PEDA", null))));

		// The single-argument form gives all of alice's affectations. The role-name and Role forms
		// narrow them to one role. A Plan that has no affectations gives an empty set.
		assertEquals(Set.of(aliceManager, alicePeda), plan.getAffectations(alice));
		assertEquals(Set.of(alicePeda), plan.getAffectations(alice, "ROLE_PEDA"));
		assertEquals(Set.of(aliceManager), plan.getAffectations(alice, aliceManager.getRole()));
		assertEquals(Set.of(), new Plan().getAffectations(alice, aliceManager.getRole()));
	}

	@Test
	void removeEntitiesDropsOnlyThatRole() {
		Plan plan = new Plan();
		plan.setAffectations(new HashSet<>(Set.of(affectation(alice, "ROLE_MANAGER", null),
				affectation(alice, "ROLE_PEDA", null), affectation(bob, "ROLE_MANAGER", null))));

		// a user equal by uid stands for the stored one
		plan.removeEntities(Set.of(user(9, "alice")), "ROLE_MANAGER");

		// Only alice's ROLE_MANAGER affectation goes: bob is still a manager, and alice keeps
		// ROLE_PEDA.
		assertEquals(Set.of(bob), plan.getEntitiesByRole("ROLE_MANAGER"));
		assertEquals(Set.of(alice), plan.getEntitiesByRole("ROLE_PEDA"));
	}

	@Test
	void entitiesByRoleRestrictedToEvaluationObjects() {
		PlanRef ref = new PlanRef();
		ref.setAffectations(new HashSet<>(Set.of(affectation(alice, "Evaluateurs", competence(10)),
				affectation(bob, "Evaluateurs", competence(11)), affectation(bob, "ROLE_PJURY", null))));

		// Only Evaluateurs affectations whose evaluation object id is in the given set count, so
		// alice (competence 10) is kept and bob (competence 11) is not. The ROLE_PJURY affectation
		// has no evaluation object and yields an empty set.
		assertEquals(Set.of(alice), ref.getEntitiesByRolePlanEOs("Evaluateurs", Set.of(10L)));
		assertEquals(Set.of(), ref.getEntitiesByRolePlanEOs("ROLE_PJURY", Set.of(10L, 11L)));
	}

	@Test
	void relatedRoleEntitiesMapMergesThePlanRefs() {
		PlanRef ref1 = new PlanRef();
		ref1.setAffectations(new HashSet<>(Set.of(affectation(alice, "Evaluateurs", competence(10)))));
		PlanRef ref2 = new PlanRef();
		ref2.setAffectations(new HashSet<>(Set.of(affectation(bob, "Evaluateurs", competence(11)))));
		Plan plan = new Plan();
		plan.setPlanRefs(new HashSet<>(Set.of(ref1, ref2)));

		// The competences passed here are new objects that only share ids with the ones in the
		// affectations, so they are expected to match by id.
		Map<String, Set<Entity>> map = plan.getRelatedRoleEntitiesMap(Set.of(competence(10), competence(11)));

		// ROLE_PJURY and ROLE_MJURY are keys even though neither plan ref has such affectations.
		// The Evaluateurs holders of both refs are merged into one set.
		assertEquals(Set.of("Evaluateurs", "ROLE_PJURY", "ROLE_MJURY"), map.keySet());
		assertEquals(Set.of(alice, bob), map.get("Evaluateurs"));
		assertEquals(Set.of(), map.get("ROLE_PJURY"));
	}

	@Test
	void methodValidationInstanceByType() {
		MethodValidationInstance practical = validation("P");
		MethodValidationInstance theoretical = validation("T");
		PlanRef ref = new PlanRef();
		ref.setMethodValidationInstances(new HashSet<>(Set.of(practical, theoretical)));

		// The instance whose MethodValidation type is P is returned by the first getter, and the
		// one of type T by the Theorique getter. Once no T instance is left, the Theorique getter
		// gives null.
		assertSame(practical, ref.getMethodValidationInstance());
		assertSame(theoretical, ref.getMethodValidationInstanceTheorique());

		ref.setMethodValidationInstances(new HashSet<>(Set.of(practical)));
		assertNull(ref.getMethodValidationInstanceTheorique());
	}

	static MethodValidationInstance validation(String type) {
		MethodValidation mv = new MethodValidation();
		mv.setType(type);
		MethodValidationInstance mvi = new MethodValidationInstance();
		mvi.setMethodValidation(mv);
		return mvi;
	}
}
