/*
 * Checks how a ScenarioDefinition builds its activities, deadlines and name lookups from the
 * Property set of its ProcessInstanciationDefinition. It also checks how type lookup accepts
 * subtypes written with a dash, and how a scenario tree is walked for its children, its top and
 * its entity definitions. The five fixture properties are a plain activity, a sub-activity, a
 * deadline, a plain property and a type that only shares a prefix with ACTIVITY. Together they
 * show which types each lookup takes.
 */
package com.talvotec.evalcomp.domain.definition;

import static org.junit.jupiter.api.Assertions.*;

import com.talvotec.evalcomp.domain.transit.Activity;
import com.talvotec.evalcomp.domain.transit.Process;
import com.talvotec.evalcomp.domain.transit.SubActivity;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** Scenario properties and activities. */
class ScenarioDefinitionTest {

	static Property property(String type, String name, String value, String data) {
		Property p = new Property();
		p.setType(type);
		p.setName(name);
		p.setValue(value);
		p.setData(data);
		return p;
	}

	final Property activity = property("ACTIVITY", "passage", "Passage", null);
	/**
	 * The data of an ACTIVITY-SUB property is expected to become the UUID of the resulting
	 * SubActivity.
	 */
	final Property subActivity = property("ACTIVITY-SUB", "correction", "Correction", "uuid-4");
	final Property deadline = property("DEADLINE", "PROPERTY_deadline", "", null);
	final Property time = property("PROPERTY", "PROPERTY_time", "3600000", null);
	/**
	 * ACTIVITYX starts with ACTIVITY but has no dash after it. The tests expect it to be left out
	 * of the activities and out of type lookups for ACTIVITY.
	 */
	final Property other = property("ACTIVITYX", "x", "", null);

	ScenarioDefinition scenario() {
		ProcessInstanciationDefinition pid = new ProcessInstanciationDefinition();
		pid.setProperties(new HashSet<>(Set.of(activity, subActivity, deadline, time, other)));
		ScenarioDefinition sd = new ScenarioDefinition();
		sd.setPid(pid);
		return sd;
	}

	@Test
	void activitiesAndDeadlinesComeFromTheProperties() {
		ScenarioDefinition sd = scenario();

		// Each activity takes its id from the property name and its description from the property
		// value, as the assertions below show.
		Map<String, Activity> activities = sd.getActivities().stream().collect(Collectors.toMap(Activity::getId, a -> a));
		assertEquals(Set.of("passage", "correction"), activities.keySet());
		assertFalse(activities.get("passage") instanceof SubActivity);
		assertTrue(activities.get("correction") instanceof SubActivity);
		assertEquals("uuid-4", activities.get("correction").getUUID());
		assertEquals("Passage", activities.get("passage").getDescription());

		// Only the DEADLINE-typed property counts as a deadline. A name lookup gives null for a
		// name no property carries.
		assertEquals(Set.of(deadline), sd.getDeadlines());
		assertSame(time, sd.getPropertyByName("PROPERTY_time"));
		assertNull(sd.getPropertyByName("PROPERTY_none"));
	}

	@Test
	void propertiesByTypeTakeTheDashSubtypes() {
		ScenarioDefinition sd = scenario();
		// Type lookup takes the exact type and the types that start with it and a dash. So
		// ACTIVITY gives the activity and the ACTIVITY-SUB property but not ACTIVITYX, and the
		// bare prefix ACT gives nothing.
		assertEquals(Set.of(activity, subActivity), sd.getPid().getPropertiesByType("ACTIVITY"));
		assertEquals(Set.of(), sd.getPid().getPropertiesByType("ACT"));

		Process process = new Process();
		// A Process given the same property set is expected to answer type and name lookups the
		// same way as the definition does.
		process.setProperties(sd.getProperties());
		assertEquals(Set.of(activity, subActivity), process.getPropertiesByType("ACTIVITY"));
		assertSame(deadline, process.getPropertyByName("PROPERTY_deadline"));
		assertNull(process.getPropertyByName("PROPERTY_none"));
	}

	@Test
	void childrenTopAndEntityDefinitionsOfTheTree() {
		ScenarioDefinition root = new ScenarioDefinition();
		SubScenarioDefinition child = new SubScenarioDefinition();
		SubScenarioDefinition grandChild = new SubScenarioDefinition();
		child.setParent(root);
		grandChild.setParent(child);
		root.setChildren(new HashSet<>(Set.of(child)));
		child.setChildren(new HashSet<>(Set.of(grandChild)));
		EntityDefinition deep = new EntityDefinition();
		ProcessRoleDefinition prd = new ProcessRoleDefinition();
		prd.getEntityDefinitions().add(deep);
		ProcessInstanciationDefinition pid = new ProcessInstanciationDefinition();
		pid.getProcessRoleDefinitions().add(prd);
		grandChild.setPid(pid);

		// getAllChildren collects descendants at every depth but leaves out the node itself.
		// getTop follows parents up to the node that has none.
		assertEquals(Set.of(child, grandChild), root.getAllChildren());
		assertSame(root, grandChild.getTop());
		assertSame(root, root.getTop());
		// The only entity definition hangs off the grandchild's pid. With true, the lookup
		// descends into the children and finds it. With false, only the root is read, and the root
		// has no pid here, so the result is an empty set.
		assertEquals(Set.of(deep), root.getAllEntityDefinitions(true));
		assertEquals(Set.of(), root.getAllEntityDefinitions(false));
	}
}
