/*
 * Checks a ScenarioInstance's local roles, which are held as pairs of role and user. It also
 * checks the queries that read those pairs by user or by role. The tests show that lookups by user
 * use the role names of the definition's process role definitions, or only the init role when that
 * pid is null. An EvaluationInstance merges the role holders of all its scenario instances. The
 * shared fixture puts alice in both roles and bob only in Evaluateurs, with Candidats as the init
 * role.
 */
package com.talvotec.evalcomp.domain.instance;

import static org.junit.jupiter.api.Assertions.*;

import com.talvotec.evalcomp.domain.definition.ProcessInstanciationDefinition;
import com.talvotec.evalcomp.domain.definition.ProcessRoleDefinition;
import com.talvotec.evalcomp.domain.definition.ScenarioDefinition;

import java.util.Set;

import org.junit.jupiter.api.Test;

/** Scenario instance roles. */
class ScenarioInstanceTest {

	static ScenarioInstance instance() {
		ProcessInstanciationDefinition pid = new ProcessInstanciationDefinition();
		for (String name : Set.of("Candidats", "Evaluateurs")) {
			ProcessRoleDefinition prd = new ProcessRoleDefinition();
			prd.setName(name);
			pid.getProcessRoleDefinitions().add(prd);
		}
		ScenarioDefinition sd = new ScenarioDefinition();
		sd.setPid(pid);
		sd.setInitRole("Candidats");
		ScenarioInstance si = new ScenarioInstance();
		si.setScenarioDefinition(sd);
		si.addLocalRole("Candidats", "alice");
		si.addLocalRole("Evaluateurs", "alice");
		si.addLocalRole("Evaluateurs", "bob");
		return si;
	}

	@Test
	void localRolesByUserAndByRole() {
		ScenarioInstance si = instance();

		assertEquals(Set.of("Candidats", "Evaluateurs"), si.getLocalRolesForUser("alice"));
		// A user with no entries gets an empty set rather than null.
		assertEquals(Set.of(), si.getLocalRolesForUser("carol"));
		assertEquals(Set.of("alice", "bob"), si.getUserForRole("Evaluateurs", false));
		// holders of any other role: alice also holds Evaluateurs
		assertEquals(Set.of("alice", "bob"), si.getUserForRole("Candidats", true));
		// Only alice, the sole holder of the init role Candidats, is expected here, although bob
		// holds Evaluateurs.
		assertEquals(Set.of("alice"), si.getRelatedUsersUid());

		// Removal reports whether an entry went away: true the first time, false once bob's entry
		// is gone. Removing by user then drops both of alice's entries and leaves no local roles
		// at all.
		assertTrue(si.removeLocalRole("Evaluateurs", "bob"));
		assertFalse(si.removeLocalRole("Evaluateurs", "bob"));
		si.removeLocalRoleForUser("alice");
		assertEquals(Set.of(), si.getLocalroles());
	}

	@Test
	void aRoleNamePrefixingAnotherKeepsToItsOwnEntries() {
		ScenarioInstance si = instance();
		ProcessRoleDefinition candidat = new ProcessRoleDefinition();
		candidat.setName("Candidat");
		si.getScenarioDefinition().getPid().getProcessRoleDefinitions().add(candidat);
		si.addLocalRole("Candidat", "carol");

		// Candidat is a prefix of Candidats. Carol's entry must not show up under alice, nor
		// alice's under carol, so role names have to match in full.
		assertEquals(Set.of("Candidats", "Evaluateurs"), si.getLocalRolesForUser("alice"));
		assertEquals(Set.of("Candidat"), si.getLocalRolesForUser("carol"));
	}

	@Test
	void withoutRoleDefinitionsOnlyTheInitRoleIsRead() {
		ScenarioInstance si = instance();
		si.getScenarioDefinition().setPid(null);

		// With the pid set to null, only the init role is checked. Alice still has Candidats, but
		// her Evaluateurs entry is not reported, and bob, who holds only Evaluateurs, gets
		// nothing.
		assertEquals(Set.of("Candidats"), si.getLocalRolesForUser("alice"));
		assertEquals(Set.of(), si.getLocalRolesForUser("bob"));
	}

	@Test
	void evaluationInstanceMergesItsScenarioInstances() {
		ScenarioInstance other = instance();
		other.addLocalRole("Evaluateurs", "carol");
		EvaluationInstance ei = new EvaluationInstance();
		ei.getScenarioInstances().add(instance());
		ei.getScenarioInstances().add(other);

		// The holders from both scenario instances are merged and duplicates collapse: alice and
		// bob come from both, carol only from the second. An evaluation instance with no scenario
		// instances gives an empty set.
		assertEquals(Set.of("alice", "bob", "carol"), ei.getUsersForRole("Evaluateurs", false));
		assertEquals(Set.of(), new EvaluationInstance().getUsersForRole("Evaluateurs", false));
	}
}
