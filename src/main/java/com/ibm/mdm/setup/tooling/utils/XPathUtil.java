package com.ibm.mdm.setup.tooling.utils;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.util.Vector;

import javax.xml.transform.TransformerException;

import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.apache.xpath.XPathAPI;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XPathUtil {
	    public static final String copyright = "Licensed Materials -- Property of Example Corp\n" + 
    "(c) Copyright Example Corp. 2007, 2008\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP"+
    " Schedule Contract with Example Corp.";
/**
 * This class is responsible for processing all the XPath queries.
 *
 */

	public XPathUtil() {

	}
	/**
	 * This method creates the dom doc.
	 * @param xmlFile - the XML file (or class path resource) which will be parsed.
	 */
	public Document getDomDoc(String xmlFile) {
		try {
		DOMParser pa = new DOMParser();
		// An existing file path takes precedence; otherwise the name is looked up on the class
		// loader, and a missing resource fails when the null stream is read.
		if(new File(xmlFile).exists()){
			pa.parse(new InputSource(new FileInputStream(xmlFile)));		
		}else{
            InputStream streamXml = getClass().getClassLoader().getResourceAsStream(xmlFile);
            streamXml = new BufferedInputStream(streamXml);
            pa.parse(new InputSource(streamXml));
        }
		Document doc = pa.getDocument();
		return doc;
		} catch (SAXException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * This method returns a NodeList object based on a XPath expression.
	 * @param xmlFile - the XML file (or class path resource) which will be parsed.
	 * @param sXPathExpr - the XPath expression which will be traversed.
	 * @param resolver - optional entity resolver for the parser
	 */
	public NodeList getNodeList(String xmlFile,String sXPathExpr, EntityResolver resolver) {
		DOMParser pa = new DOMParser();
		// Without a resolver the parser's default entity resolution is used.
		if (resolver!=null)
			pa.setEntityResolver(resolver);

		
		try {
			
			if(new File(xmlFile).exists()){
				pa.parse(new InputSource(new FileInputStream(xmlFile)));		
			}else{
				InputStream streamXml = getClass().getClassLoader().getResourceAsStream(xmlFile);
	            streamXml = new BufferedInputStream(streamXml);
	            pa.parse(new InputSource(streamXml));
	        }
			
			Document doc = pa.getDocument();
			// Parsing errors, XPath errors and I/O errors all return null, so callers cannot tell
			// them apart from one another.
			NodeList nodeList = XPathAPI.selectNodeList(doc, sXPathExpr);
			return nodeList;
		} catch (TransformerException e) {
			e.printStackTrace();
			return null;
		} catch (SAXException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void writeXML(Document document, String fileName) {
		StringWriter sw = new StringWriter();
	      // 1. Use the OutputFormat class to configure pretty printing for our XML
	      OutputFormat of = new OutputFormat("text", "UTF-8", true);
	      of.setIndenting(true);
	      of.setLineWidth(0);

	      // 2. Pass the OutputFormat instance to the serializer
	      XMLSerializer serializer = new XMLSerializer(sw, of);

	      try {
	        // 3. Call the serialize() method and pass it the DOM document to print
	        serializer.serialize(document);

	        // 4. Save the output to a file, in the encoding that the document declares
	        BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8"));
	        // The whole document is serialized into memory before the file is opened, so a
	        // serialization failure leaves any existing file untouched.
	        sw.flush();
	        out.write(sw.toString());
	        // A write failure skips close and leaves the writer open.
	        out.close();
	      } catch(Exception e) {
	        e.printStackTrace();
	      }
	}

	public void editPropertyInBuildFile(Document document, String propertyName, String propertyValue)
	{
	    // The name is inserted unescaped, so a name containing a quote breaks the XPath.
	    String xpath = "project/property[@name='"+propertyName+"']";
	    
	    try {
			Node propertyNode = XPathAPI.selectSingleNode(document, xpath);
			if(propertyNode!=null){
				NamedNodeMap nodemap = propertyNode.getAttributes();
				// Throws if the matched property has no "value" attribute.
				nodemap.getNamedItem("value").setNodeValue(propertyValue);
			}
		    } catch (TransformerException e) {
			DevEnvSetupLogger.error(e);
		    }
	}

	/**
	 * Get EAR project name from workspace
	 * This method uses application.xml, ibm-application-bnd.xmi and ibm-application-ext.xmi
	 * to determine existence of EAR project and its name.
	 * 
	 * @return name of EAR project in workspace
	 */
	public String getEarProject()
	{
		String earProjName = null; 
		
		String workspaceLocation = WASHome.getWorkspaceLocation();
		File folder = new File(workspaceLocation);
		File[] listOfFiles = folder.listFiles();
		File appXmlFile = null;
		File bndXmiFile = null;
		File extXmiFile = null;
		// Every qualifying directory overwrites the previous one, so the last in listing order
		// wins; listing order is unspecified. listFiles returns null for a missing workspace,
		// which throws here.
		for (int i =0; i < listOfFiles.length; i++)
		{
			if(listOfFiles[i].isDirectory()){
				String earProjectName = listOfFiles[i].getName();
				appXmlFile = new File(workspaceLocation + "/" + earProjectName + "/META-INF/application.xml");
				bndXmiFile = new File(workspaceLocation + "/" + earProjectName + "/META-INF/ibm-application-bnd.xmi");
				extXmiFile = new File(workspaceLocation + "/" + earProjectName + "/META-INF/ibm-application-ext.xmi");
				if(appXmlFile.exists() && bndXmiFile.exists() && extXmiFile.exists())
				{
					earProjName = earProjectName;
				}
			}
		}	
		return earProjName;
	}
	
	/**
	 * This method cleans content of given target in ant script, by deleting all its children. 
	 * 
	 * @param document
	 * @param targetName name of the target to clean
	 */
	public void cleanAntScript(Document document, String targetName)
	{
		DevEnvSetupLogger.debug("Cleaning ant script: " + targetName);
	    String xpath = "project/target[@name='"+targetName+"']";
	    try {
			Node node = XPathAPI.selectSingleNode(document, xpath);
			if(node!=null){
				// Removing the first child until none remain avoids changing a live NodeList while
				// iterating it.
				while(node.hasChildNodes()){
					node.removeChild(node.getFirstChild());
				}
			}
    		DevEnvSetupLogger.debug("Done ant script clean"); 
		    } catch (TransformerException e) {
		    	DevEnvSetupLogger.error(e.toString());
		    }

	}

	/**
	 * This method updates script for cleaning up ejb project from modified
	 * and generated classes. Script is appended by command for deletion of classes  
	 * 
	 * @param document
	 * @param workspaceLoc 
	 */
	public void updateDeleteDeploymentCodeScript(Document document, String workspaceLoc)
	{
		DevEnvSetupLogger.debug("Updating deleteDeployment script");
		Vector ejbProjects = new Vector();
		String XPath1 = "project/target[@name='deleteDeploymentCode']";
		
		File folder = new File(workspaceLoc);
		File[] listOfFiles = folder.listFiles();
		
	    try {
			Node node = XPathAPI.selectSingleNode(document, XPath1);
			if(node!=null){
				// This marker element is appended before the per-project steps, so it stays the
				// first child added.
				Element blankNode = document.createElement("deleteDeploymentCode");
				blankNode.setAttribute("WorkspaceLocation", "${WorkspaceLocation}");
				node.appendChild(blankNode);
				for (int i =0; i < listOfFiles.length; i++)
				{
					if(listOfFiles[i].isDirectory()){
						String ejbProjectName = listOfFiles[i].getName();
						File file = new File(workspaceLoc+"/"+ejbProjectName+"/ejbModule/META-INF/ejb-jar.xml");
						if (file.exists())
						{
							// If project exists in workspace
							IProject iPr = ResourcesPlugin.getWorkspace().getRoot().getProject(ejbProjectName);
							// Only projects open in the Eclipse workspace are included, even when
							// ejb-jar.xml exists on disk.
							if(iPr.isAccessible())
							{	
					    		ejbProjects.add(ejbProjectName);
					    		
					    		Element echoNode = document.createElement("echo");
					    		echoNode.setAttribute("message", "====== - " + ejbProjectName + " ... ======");
					    		Element deleteNode1 = document.createElement("delete");
					    		deleteNode1.setAttribute("verbose", "false");
					    		Element fileSetNode1 = document.createElement("fileSet");
					    		fileSetNode1.setAttribute("dir", "${WorkspaceLocation}/"+ejbProjectName);
					    		fileSetNode1.setAttribute("includes", "**/*_*.java,**/*UpdateQueryHelper.java,**/*_*.class,**/*UpdateQueryHelper.class,**/ibm*.properties");
					    		deleteNode1.appendChild(fileSetNode1);
					    		
					    		Element refreshNode = document.createElement("eclipse.refreshLocal");
					    		refreshNode.setAttribute("depth", "infinite");
					    		refreshNode.setAttribute("resource", ejbProjectName);
					    		
					    		node.appendChild(echoNode);
					    		node.appendChild(deleteNode1);
					    		node.appendChild(refreshNode);
					    		
					    		// Strips the last three characters to find the paired project, so
					    		// "FooEJB" gives "Foo"; a name shorter than three characters
					    		// throws.
					    		String projectName = ejbProjectName.substring(0, ejbProjectName.length()-3);

								IProject iPr1 = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
								// The paired project is cleaned only if it is also open.
								if(iPr1.isAccessible())
								{	
						    		Element echoNode1 = document.createElement("echo");
						    		echoNode1.setAttribute("message", "====== - " + projectName + " ... ======");
						    		Element deleteNode2 = document.createElement("delete");
						    		deleteNode2.setAttribute("verbose", "false");
						    		Element fileSetNode2 = document.createElement("fileSet");
						    		fileSetNode2.setAttribute("dir", "${WorkspaceLocation}/"+projectName);
						    		fileSetNode2.setAttribute("includes", "**/*_*.java,**/*UpdateQueryHelper.java,**/*_*.class,**/*UpdateQueryHelper.class,**/ibm*.properties");
						    		deleteNode2.appendChild(fileSetNode2);
						    		
						    		Element refreshNode1 = document.createElement("eclipse.refreshLocal");
						    		refreshNode1.setAttribute("depth", "infinite");
						    		refreshNode1.setAttribute("resource", projectName);
						    		
						    		node.appendChild(echoNode1);
						    		node.appendChild(deleteNode2);
						    		node.appendChild(refreshNode1);

								}
							}
						}
					}
				}
			}
    		DevEnvSetupLogger.debug("Completed deployment script update.");
    	
		    } catch (TransformerException e) {
		    	DevEnvSetupLogger.error(e.toString());
		    }
	}

	/**
	 * This method updates script responsible for building
	 * ejb projects through ejbDeploy target 
	 * 
	 * @param document
	 */
	public void updateBuildAndDeployScript(Document document, Vector projectNames, Vector ejbProjects)
	{
		String XPath1 = "project/target[@name='prepareForDeployment']";
		
	    try {
			Node node = XPathAPI.selectSingleNode(document, XPath1);
			if(node!=null){
				
				Element buildNode = document.createElement("eclipse.incrementalBuild");
				buildNode.setAttribute("kind", "full");
				node.appendChild(buildNode);

				Element paraNode = document.createElement("parallel");
				// Projects are deployed as parallel sequences, at most four at a time; each
				// sequence echoes and then deploys one project.
				paraNode.setAttribute("threadCount", "4");
				for(int j=0; j < projectNames.size(); j++){					
					// Order follows projectNames; entries missing from ejbProjects, and BtmEJBs in
					// any case, are skipped.
					if(ejbProjects.contains(projectNames.get(j)))
					{	
						if (!(projectNames.get(j).toString().equalsIgnoreCase("BtmEJBs")))
						{
				    		Element seqNode = document.createElement("sequential");
							Element echoNode1 = document.createElement("echo");
							echoNode1.setAttribute("message", "====== + " + projectNames.get(j).toString() + " ... ======");
							Element deployNode = document.createElement("ejbDeploy");
							deployNode.setAttribute("EJBProject", projectNames.get(j).toString());
							deployNode.setAttribute("Quiet", "true");
							seqNode.appendChild(echoNode1);
							seqNode.appendChild(deployNode);
							paraNode.appendChild(seqNode);
						}
					}
				}
	    		// An empty parallel element is still appended when no project qualifies.
	    		node.appendChild(paraNode);
			}
		    } catch (TransformerException e) {
		    	DevEnvSetupLogger.error(e.toString());
		    }
	}
	
	/**
	 * Get all ejb projects from workspace
	 * @param workspaceLocation
	 * @return Vector
	 */
	public Vector getEJBProjects(final String workspaceLocation){
        File workspace = new File (workspaceLocation);
        File []listOfProjects = workspace.listFiles();
        Vector ejbProjects = new Vector();
        // listFiles returns null for a missing or unreadable workspace, which throws here.
        for (int i=0; i< listOfProjects.length; i++){
            if(listOfProjects[i].isDirectory()){
                String ejbProjectName = listOfProjects[i].getName();
                File file = new File(workspaceLocation + "/" + ejbProjectName + "/ejbModule/META-INF/ejb-jar.xml");                
                
                // only consider this project if its ejb-jar.xml exists
                if (file.exists()) {
                    IProject iPr = ResourcesPlugin.getWorkspace().getRoot().getProject(ejbProjectName);
                    
                    // only add this project if it is accessible 
                    if(iPr.isAccessible())
                        ejbProjects.add(ejbProjectName);
                }
            }
        }   
        return ejbProjects;
    }    
}
