/*
 * Part of the web-service stand-in (see WebServiceStandIn): reads its starting data, a plain text
 * file of one record per line, "kind | field | field ...". A domain belongs to the referentiel
 * above it, a competence to the domain above it, a role or property to the scenario above it, a
 * level to the method above it and a question to the exam above it.
 */
package com.talvotec.standin;

import com.talvotec.evalcomp.domain.definition.Competence;
import com.talvotec.evalcomp.domain.definition.Domain;
import com.talvotec.evalcomp.domain.definition.EvaluationObject;
import com.talvotec.evalcomp.domain.definition.Level;
import com.talvotec.evalcomp.domain.definition.MethodEval;
import com.talvotec.evalcomp.domain.definition.Property;
import com.talvotec.evalcomp.domain.definition.Referentiel;
import com.talvotec.evalcomp.domain.examen.Examen;
import com.talvotec.evalcomp.domain.examen.Question;
import com.talvotec.evalcomp.domain.transit.TransitProcessDefinition;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

final class SeedData {

	private SeedData() {
	}

	static void load(StandInServices s, InputStream in) throws IOException {
		Referentiel referentiel = null;
		Domain domain = null;
		TransitProcessDefinition scenario = null;
		MethodEval method = null;
		Examen examen = null;
		Map<String, Competence> competences = new HashMap<>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\\s*\\|\\s*", -1);
			switch (f[0]) {
			case "referentiel":
				referentiel = named(s, new Referentiel(), f);
				s.referentiels.put(referentiel.getId(), referentiel);
				break;
			case "domain":
				domain = named(s, new Domain(), f);
				domain.setParent(referentiel);
				referentiel.getDomains().add(domain);
				break;
			case "competence":
				Competence competence = named(s, new Competence(), f);
				competence.setDomain(domain);
				domain.getCompetences().add(competence);
				competences.put(competence.getName(), competence);
				break;
			case "scenario":
				scenario = new TransitProcessDefinition();
				scenario.setUUID(f[1]);
				scenario.setId(f[2]);
				scenario.setName(f[3]);
				scenario.setType(f[4]);
				scenario.setInitRole(f[5]);
				scenario.setInstanciationMode(Integer.parseInt(f[6]));
				scenario.setRoles(new HashSet<>());
				s.scenarios.put(scenario.getUUID(), scenario);
				break;
			case "role":
				scenario.getRoles().add(s.role(f[1]));
				break;
			case "property":
				Property property = new Property();
				property.setId(s.newId());
				property.setType(f[1]);
				property.setName(f[2]);
				property.setValue(f[3]);
				property.setData(f[4]);
				scenario.getProperties().add(property);
				s.properties.put(property.getId(), property);
				break;
			case "method":
				method = new MethodEval();
				method.setId(s.newId());
				method.setName(f[1]);
				method.setDescription(f[2]);
				s.methods.put(method.getId(), method);
				break;
			case "level":
				Level level = new Level();
				level.setId(s.newId());
				level.setName(f[1]);
				level.setValue(Integer.parseInt(f[2]));
				level.setInitial("initial".equals(f[3]));
				level.setThreshold("threshold".equals(f[3]));
				level.setMethodEval(method);
				method.getLevels().add(level);
				break;
			case "examen":
				examen = new Examen();
				examen.setId(s.newId());
				examen.setNom_examen(f[1]);
				examen.setAuteur(f[2]);
				examen.setQuestions(new ArrayList<>());
				s.examens.put(examen.getId(), examen);
				break;
			case "question":
				Question question = new Question();
				question.setId(s.newId());
				question.setTitre(f[1]);
				question.setCompetence(competences.get(f[2]));
				examen.getQuestions().add(question);
				break;
			default:
				throw new IOException("unknown record: " + line);
			}
		}
	}

	/** An evaluation object with a new id, the record's name and description, known by its id. */
	private static <T extends EvaluationObject> T named(StandInServices s, T eo, String[] f) {
		eo.setId(s.newId());
		eo.setName(f[1]);
		eo.setDescription(f[2]);
		s.evaluationObjects.put(eo.getId(), eo);
		return eo;
	}
}
