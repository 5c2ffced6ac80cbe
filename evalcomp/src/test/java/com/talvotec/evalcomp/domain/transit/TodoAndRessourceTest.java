package com.talvotec.evalcomp.domain.transit;

import static org.junit.jupiter.api.Assertions.*;

import com.talvotec.evalcomp.domain.service.ExtendActivity;
import com.talvotec.evalcomp.domain.service.ExtendProcessDefinition;
import com.talvotec.evalcomp.domain.service.Service;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Todos and activities; resource tree items. */
class TodoAndRessourceTest {

	@Test
	void todoRolesAndActivityLookups() {
		Todo todo = new Todo();
		todo.setCurrentUserRoles(Set.of("Candidats"));
		Activity passage = new Activity();
		passage.setRoleNamePerformers(Set.of("Candidats"));
		Activity correction = new Activity();
		correction.setRoleNamePerformers(Set.of("Evaluateurs"));

		assertTrue(todo.hasRole("Candidats"));
		assertFalse(todo.hasRole("Evaluateurs"));
		assertTrue(todo.hasRole("Candidats", passage));
		assertFalse(todo.hasRole("Candidats", correction));

		Transition next = new Transition();
		next.setId("next");
		passage.addTransition(next);
		// Transitions are found by id, and an unknown id gives null.
		assertSame(next, passage.getTransition("next"));
		assertNull(passage.getTransition("back"));

		Service service = new Service();
		ExtendActivity extPassage = new ExtendActivity();
		extPassage.setId("passage");
		extPassage.setService(service);
		ExtendProcessDefinition epd = new ExtendProcessDefinition();
		epd.setActivities(Set.of(extPassage));
		// The extended process definition finds an extended activity, and that activity's service,
		// by activity id. An unknown id gives null for both.
		assertSame(service, epd.getServiceByActivityId("passage"));
		assertSame(extPassage, epd.getExtActivityByActivityId("passage"));
		assertNull(epd.getServiceByActivityId("correction"));
		assertNull(epd.getExtActivityByActivityId("correction"));
	}

	@Test
	void pluginKeyIsHandedDownTheFolderTree() {
		RessourceFile top = new RessourceFile();
		RessourceFile deep = new RessourceFile();
		RessourceFolder sub = new RessourceFolder();
		sub.getItemList().add(deep);
		RessourceFolder root = new RessourceFolder();
		root.getItemList().add(top);
		root.getFolderList().add(sub);

		// The key is set only on the root, yet it is expected on the root's file, on the subfolder
		// and on the file inside the subfolder. So setting it goes down both the item list and the
		// folder list.
		root.setPluginKey("JACKRABBIT");

		assertEquals("JACKRABBIT", top.getPluginKey());
		assertEquals("JACKRABBIT", sub.getPluginKey());
		assertEquals("JACKRABBIT", deep.getPluginKey());
	}

	@Test
	void ownersAndSharedsSkipEmptyNamesAndACoursePathIsComputed() {
		// A file and a folder run the same checks. Their sets are replaced by empty ones first, so
		// the results hold only what is added here.
		for (RessourceItem item : Set.<RessourceItem>of(new RessourceFile(), new RessourceFolder())) {
			item.setOwners(new HashSet<>());
			item.setShareds(new HashSet<>());
			item.addOwner("/", "alice");
			// Each add takes a path and a name. The empty name added to owners and the null name
			// added to shareds are both expected to be dropped.
			item.addOwner("/", "");
			item.addShared("/", "bob");
			item.addShared("/", null);
			assertEquals(Set.of("alice"), item.getOwners());
			assertEquals(Set.of("bob"), item.getShareds());
		}

		RessourceMoodleCourse course = new RessourceMoodleCourse();
		course.setId(BigInteger.valueOf(42));
		course.setPath("https://moodle.local");
		// The getter returns the stored base path followed by /course/view.php?id= and the course
		// id, which is 42 here.
		assertEquals("https://moodle.local/course/view.php?id=42", course.getPath());
	}
}
