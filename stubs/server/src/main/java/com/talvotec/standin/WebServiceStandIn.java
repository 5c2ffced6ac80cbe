/*
 * Stand-in for the evaluation server's XML web services, which cannot be had here. A small
 * in-memory HTTP server (the JDK's com.sun.net.httpserver) at http://127.0.0.1:PORT/webservices/
 * that answers the calls the connector's DAOs make, in XStream XML of the project's own domain
 * classes. Its state lives in StandInServices; its starting data is read from standin-data.txt.
 * The port is 8888 unless given as the first argument (0 takes a free port).
 */
package com.talvotec.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.talvotec.evalcomp.service.ws.WsErrors;
import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WebServiceStandIn implements HttpHandler {

	private final HttpServer http;
	private final StandInServices services = new StandInServices();
	private final XStream xstream = new XStream();

	private WebServiceStandIn(int port) throws IOException {
		XStream.setupDefaultSecurity(xstream);
		try (InputStream data = WebServiceStandIn.class.getResourceAsStream("standin-data.txt")) {
			SeedData.load(services, data);
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/webservices/", this);
		http.start();
	}

	public static WebServiceStandIn start(int port) throws IOException {
		return new WebServiceStandIn(port);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8888;
		WebServiceStandIn standIn = start(port);
		System.out.println("Web-service stand-in listening on http://127.0.0.1:" + standIn.getPort() + "/webservices/");
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** A query or form value read as an id; null when it is none. */
	static Long id(String value) {
		try {
			return Long.valueOf(value);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static Map<String, String> query(String rawQuery) {
		Map<String, String> q = new HashMap<>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return q;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String call = exchange.getRequestURI().getPath().substring("/webservices/".length());
		Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
		Object body = "POST".equals(exchange.getRequestMethod()) ? xstream.fromXML(exchange.getRequestBody()) : null;
		Object reply;
		synchronized (services) {
			reply = answer(call, q, body, q.get("login"));
		}
		byte[] xml = reply == null ? null : xstream.toXML(reply).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/xml;charset=UTF-8");
		exchange.sendResponseHeaders(200, xml == null ? -1 : xml.length);
		if (xml != null) {
			exchange.getResponseBody().write(xml);
		}
		exchange.close();
	}

	@SuppressWarnings("unchecked")
	private Object answer(String call, Map<String, String> q, Object body, String login) {
		Map<String, Object> m = body instanceof Map ? (Map<String, Object>) body : null;
		switch (call) {
		case "plan/addPlan":
			return services.addPlan(m, login);
		case "plan/getPlan":
			return services.getPlan(id(q.get("id")));
		case "plan/getAll":
			return new ArrayList<>(services.plans.values());
		case "plan/updateReferentiel":
			return services.updatePlanReferentiel(id(q.get("plan")), id(q.get("referentiel")), q.get("action"));
		case "plan/updateEntities":
			return services.updatePlanEntities(id(q.get("plan")), q.get("entities"), q.get("role"), q.get("action"));
		case "referentiel/getAll":
			return new ArrayList<>(services.referentiels.values());
		case "referentiel/getReferentiel":
			return services.getReferentiel(id(q.get("id")));
		case "scenario/getAll":
			return new ArrayList<>(services.scenarios.values());
		case "scenario/updateProperty":
			return services.updateProperty(id(q.get("property")), q.get("value"));
		case "method/getAllMethodEvals":
			return new ArrayList<>(services.methods.values());
		case "examen/search":
			return services.searchExamen(q.get("auteur"), q.get("name"), q.get("evaluationObjects"));
		case "examen/getExamen":
			return services.getExamen(id(q.get("id")));
		case "evaluationDefinition/addEvaluationDefinition":
			return services.addEvaluationDefinition(m);
		case "evaluationDefinition/getEvaluationDefinition":
			return services.getEvaluationDefinition(id(q.get("id")));
		case "evaluationDefinition/editEvaluationDefinition":
			return services.editEvaluationDefinition(m);
		case "evaluationDefinition/deleteEvaluationDefinition":
			return services.deleteEvaluationDefinition(id(q.get("ed")));
		case "evaluationDefinition/replacePlan":
			return services.replacePlan(m);
		case "evaluationDefinition/replaceScenarioEvaluation":
			return services.replaceScenarioEvaluation(m);
		case "evaluationDefinition/replaceMethodEval":
			return services.replaceMethodEval(m);
		case "evaluationDefinition/updateExamen":
			return services.updateExamen(id(q.get("ed")), id(q.get("examen")), q.get("action"));
		case "evaluationDefinition/updateEntities":
			return services.updateEvaluationDefinitionEntities(id(q.get("ed")), q.get("entities"), q.get("role"), q.get("action"));
		case "evaluationDefinition/updateEvaluationObjects":
			return services.updateEvaluationObjects(m);
		case "evaluationDefinition/associateEDefToES":
			return services.associateEDefToES(m);
		case "evaluationDefinition/instantiateED":
			return services.instantiateED((Long) body);
		case "ressource/addRessourceDefinitionToES":
			return services.addRessourceDefinitionToES(m);
		case "ressource/saveRessource":
			return services.saveRessource(m);
		case "ressource/getRessourceAsString":
			return services.getRessourceAsString(id(q.get("id")));
		case "ressource/deleteRessource":
			services.deleteRessource(id(q.get("id")));
			return null;
		case "activity/getTodos":
			return services.todos(services.evaluationDefinitions.values(), login);
		case "activity/getTodoED":
			return services.getTodoED(id(q.get("edid")), login);
		case "activity/getTodoEDs":
			return services.getTodoEDs((List<Long>) body, login);
		default:
			return WsErrors.ERROR_UNKNOWN_COMMAND;
		}
	}
}
