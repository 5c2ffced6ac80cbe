package com.talvotec.emawsconnector;

import static org.junit.jupiter.api.Assertions.*;

import com.talvotec.standin.WebServiceStandIn;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** ShowCase started with "local", against the stand-in on the port it names. */
class ShowCaseTest {

	@Test
	void printsALinkPerActivityOfEachTodoOfTheThreeDefinitions() throws Exception {
		WebServiceStandIn standIn = WebServiceStandIn.start(8888);
		String output;
		try {
			output = ConnectorManagersTest.output(() -> ShowCase.main(new String[] { "local" }));
		} finally {
			standIn.stop();
		}

		Map<String, Set<String>> activitiesBySiid = new HashMap<>();
		// Group 1 is the numeric siid and group 2 the activity id following it in the link.
		Matcher link = Pattern.compile("ServiceEntryPoint\\.jsp\\?.*&siid=(\\d+)&activity=(\\w+)").matcher(output);
		while (link.find()) {
			activitiesBySiid.computeIfAbsent(link.group(1), k -> new HashSet<>()).add(link.group(2));
		}
		// two subjects in each definition: two referentials, two exams, two exams
		assertEquals(6, activitiesBySiid.size());
		// The values are collected into a set, so each pair counts once even though each appears
		// for two siids.
		assertEquals(Set.of(Set.of("autoevaluation", "evaluation"), Set.of("passage", "resultat"), Set.of("realisation", "correction")),
				new HashSet<>(activitiesBySiid.values()));
	}
}
