/*
 * Wraps calls to an XML web service at a base URL: read fetches a URL with a plain stream and
 * parses the reply with its own XStream, while postForObject and delete go through a RestTemplate
 * whose only converter is an XStream marshaller. Both XStream instances accept only XStream's
 * default types plus classes under the evalcomp package. Each call prints its URL and elapsed time
 * and adds that time to a running total kept across calls.
 */
package com.talvotec.emawsconnector.utils;

import com.talvotec.evalcomp.service.ws.WsErrors;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.xml.MarshallingHttpMessageConverter;
import org.springframework.oxm.xstream.XStreamMarshaller;
import org.springframework.web.client.RestTemplate;

public class EmaWSConnector {
	
	private String urlBase;
	private String encodage;
	private String login;
	private XStream xstream;	
	
	public RestTemplate restTemplate;
	
	/**
	 * Milliseconds summed over the timed calls on this instance; read adds to it only when the
	 * reply has the expected class.
	 */
	Long total=0L;

	public String getUrlBase() {
		return urlBase;
	}
	
	
	public String getLogin() {
		return login;
	}

	
	public EmaWSConnector(String urlBase, String encodage, String login) {
		this.xstream = new XStream(new DomDriver());
		allowDomainTypes(this.xstream);
		this.restTemplate=new RestTemplate();
		
		this.urlBase=urlBase;
		this.encodage=encodage;
		this.login=login;
		initRestTemplate();
	}
	
	/** Replies are read only as the domain's classes and the plain Java types they hold. */
	private static void allowDomainTypes(XStream xstream) {
		// setupDefaultSecurity starts from a deny-all permission list, so the wildcard grant has
		// to come after it.
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypesByWildcard(new String[] {"com.talvotec.evalcomp.**"});
	}

	private void initRestTemplate() {
        // customizeXStream is the marshaller's hook for the XStream it builds, so REST replies get
        // the same permissions as the field.
        XStreamMarshaller marshaller=new XStreamMarshaller() {
            @Override
            protected void customizeXStream(XStream xstream) {
                allowDomainTypes(xstream);
            }
        };
        
        MarshallingHttpMessageConverter converter=new MarshallingHttpMessageConverter(marshaller);
        
		List <HttpMessageConverter<?>> converters = new ArrayList<HttpMessageConverter<?>> ();
        converters.add(converter);
	    // Replacing the whole list leaves XML through XStream as the only body format the template
	    // can read or write.
	    this.restTemplate.setMessageConverters(converters);		
	}
	
	public <T> T read(String uri, Class<T> clazz)
	{
		String xml="";
		
		Date dateA = new Date(); 
		
		try {
		  // contentType is joined with '&', so uri must already carry a query, e.g. "x?id=3" gives
		  // urlBase+"x?id=3&contentType=…"; login is not sent here.
		  URL myUrl = new URL(urlBase+uri+"&contentType="+encodage);
		  System.out.print("\n"+myUrl);
		  try (BufferedReader in = new BufferedReader(new InputStreamReader(myUrl.openStream()))) {
			String inputLine;
			// readLine strips line ends and nothing is added back, so the lines are joined with no
			// separator.
			while ((inputLine = in.readLine()) != null)
			  xml = xml + inputLine;
		  }
		} catch (MalformedURLException e) {
		  // new URL() failed
		  System.out.println(e);
		  return null;
		} catch (IOException e) {
		  // openStream() or readLine() failed
		  System.out.println(e);
		  return null;
		}

		
		Object o = xstream.fromXML(xml);

		
		// The match is on the exact class, so a subclass of clazz falls to the unknown-error
		// branch; an Integer reply is read as a service error code unless clazz is Integer itself.
		if (o.getClass() == clazz)
		{


			
		  Date dateB = new Date();   
		  
		  
		  // The time measured here covers both the download and the parsing.
		  total= total+(dateB.getTime() - dateA.getTime());
		  
		  System.out.print("  "+String.valueOf(dateB.getTime() - dateA.getTime())+"ms("+total+"ms)");	
		  
		  return (T)o;
		
		}
		else if (o.getClass() == Integer.class)
		{
			System.out.println("\n"+WsErrors.getError((Integer)o));
			return null;
		}
		else
		{
			System.out.println("erreur inconnue : ");
			System.out.println(o.getClass()+" / "+clazz);
			return null;
		}
		
		  

	}

	public <T> T postForObject(String uri, Object requestEntity, Class<T> classResult)
	{
		// Unlike read and delete, the query starts with '?', so uri must not contain one already.
		String myUrl = urlBase+uri+"?login="+login+"&contentType="+encodage;
		System.out.print("\n"+myUrl);
		Date dateA = new Date(); 
		T to = restTemplate.postForObject(myUrl, requestEntity, classResult);  
	    Date dateB = new Date();        	
	    
	    total= total+(dateB.getTime() - dateA.getTime());
	      
	    System.out.print("  "+String.valueOf(dateB.getTime() - dateA.getTime())+"ms("+total+"ms)");	
	    
	    return to;  
	}

	public void delete(String uri)
	{
		String myUrl = urlBase+uri+"&login="+login+"&contentType="+encodage;
		System.out.print("\n"+myUrl);
		Date dateA = new Date(); 
		this.restTemplate.delete(myUrl);    
	    Date dateB = new Date();        	
	    
	    total= total+(dateB.getTime() - dateA.getTime());
	      
	    System.out.print("  "+String.valueOf(dateB.getTime() - dateA.getTime())+"ms("+total+"ms)");	
	}

}
