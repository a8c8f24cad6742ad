package com.ibm.mdm.setup.tooling.tasks;

import com.ibm.mdm.setup.tooling.utils.CustomProperties;
import com.ibm.mdm.setup.tooling.utils.MessageGetter;
import com.ibm.mdm.setup.tooling.utils.XPathUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Vector;

import javax.xml.transform.TransformerException;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * The EditTask takes the following attribute, and edits a property in a 
 * Java - style properties file ( <key>=<value> form):
 * 
 *   o fileName The name of the file to edit.
 * 	 o filePath Directory where file exists
 *   o keyName  The name of the key whose value is changed.
 *   o templateValue  A pattern of characters, usually surrounded by <>, which will be replaced by a value in the replacementValue property.
 *   o replacementValue The value that replaces templateValue.
 * 
 * If the keyName is found in the file, and the templateValue matches part of the current value, the templateValue is replaced by replacementValue.
 * 
 * If the keyName is found in the file, and the templateValue does not match part of the current value, the current value remains as is.
 * 
 * If the keyName is not found, the file remains as is.
 * 
 * Shell scripts, dwl-config.xml and cacheProperties.xml get dedicated handling.
 */
public class EditTask extends Task {

	public static final String copyright = "Licensed Materials -- Property of IBM\n" +
    "(c) Copyright IBM Corp. 2007, 2008\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - " + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by " + //$NON-NLS-1$
    "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	private String fileName;
	private String filePath;
	private String keyName;
	private String templateValue;
	private String replacementValue;
	
	/**
	 * filePath is prepended with no separator, so it must end with one; "conf/" plus
	 * "a.properties" gives "conf/a.properties".
	 */
	public void execute() throws BuildException
    {
		 String fileToEdit = filePath + fileName;
		 
		 File file = new File ( fileToEdit );
		 if (!file.exists()){
			 throw new BuildException(MessageGetter.getMessage("anttask.editfile.error.nofile") + " " + fileToEdit);
		 }
		 // These checks are not exclusive: a shell script or an empty keyName still falls through
		 // to the properties edit below, which rewrites the file again.
		 if(fileName.endsWith(".sh")) {
			 this.editShellScriptProp();
		 }
		 if(fileName.equalsIgnoreCase("dwl-config.xml")) {
			 this.editDatabaseType(this.fileName, this.filePath);
		 }
		 if(fileName.equalsIgnoreCase("cacheProperties.xml")) {	
			 this.closeObjectGrid(this.filePath, this.fileName);
		 }
		 // With an empty keyName every line is searched for templateValue, since no key can select
		 // a line.
		 if (!fileName.equalsIgnoreCase("dwl-config.xml") && !fileName.equalsIgnoreCase("cacheProperties.xml") && keyName.equals("")){			
			 this.editWithoutKey();			
		 }	 
		 try{		
			 CustomProperties pFile = new CustomProperties ();				 
			 FileInputStream	inputStream	= new FileInputStream(fileToEdit);
			 
			 pFile.load (inputStream );
			 inputStream.close();
			 
			 String fileValue = null;
			 
			 // A key missing from the file leaves it untouched, because the store below runs only
			 // when the key exists.
			 Object obj = pFile.getMyProperty (keyName);
			 if ( obj != null )
			 {
				 fileValue = obj.toString().trim ();
				 // An empty templateValue clears the value first, so the replaceAll on an empty
				 // string yields replacementValue alone.
				 if(this.templateValue.equals("")){
					 fileValue = "";
				 }
				 // For this template a "/java" suffix is stripped from the replacement, so
				 // "/opt/db2/java" becomes "/opt/db2".
				 if(templateValue.equals("<DB2_HOME>")) {
					 this.replacementValue = this.replacementValue.replaceAll("/java$", "");
				 }
				 // templateValue and replacementValue act as a regular expression and a
				 // replacement pattern, so "$" or "\" in either changes the result.
				 String newValue = fileValue.replaceAll (templateValue, replacementValue);

				 // A change in letter case alone does not count as a change, so the old value is
				 // kept.
				 if ( !newValue.equalsIgnoreCase(fileValue))
				 	pFile.setMyProperty( keyName, newValue );
			 
				 pFile.myStore ( fileToEdit );
			 }

		}
		catch ( java.io.IOException e )
		{
			throw new BuildException(MessageGetter.getMessage("anttask.editfile.error") + " " + fileToEdit + System.getProperty("line.separator")+System.getProperty("line.separator")+e.getMessage()); 
		}
	}	
	
	/**
	 * Any line starting with keyName is replaced whole by keyName=replacementValue; keyName "DB"
	 * also matches a line starting "DB2_HOME=".
	 */
	public void editShellScriptProp() {
		 String fileToEdit = filePath + fileName;
		 String aLine = "";
		 String finalFile = "";
         
		 try {
		 BufferedReader bf = new BufferedReader(
                 new InputStreamReader(new FileInputStream(fileToEdit)));

		// while there are still lines to read, collect them
			 while (((aLine = bf.readLine()) != null)) {
			    	if(aLine.startsWith(keyName)){
			    		String newLine = this.keyName+"="+this.replacementValue;
			    		if(!newLine.equals(aLine)){
			    		   aLine = newLine;
			    		}
			    	}	    	
			    	// Every line is written back ending in "\n", whatever separator the file used.
			    	finalFile = finalFile+aLine+"\n";
			    }  
			 bf.close();
			 write(fileToEdit, finalFile);    
		 }
		 catch(Exception e){    		
				throw new BuildException(MessageGetter.getMessage("anttask.editfile.error") + " " + fileToEdit + System.getProperty("line.separator")+System.getProperty("line.separator")+e.getMessage());    			
         }	
	}	

	/**
	 * Applies the template replacement to every line; the file is rewritten even when no line
	 * changed.
	 */
	public void editWithoutKey() {
		 String fileToEdit = filePath + fileName;
		 String aLine = "";
		 String finalFile = "";
		 boolean change = false;
		 try {			 
			 BufferedReader bf = new BufferedReader(
	                 new InputStreamReader(new FileInputStream(fileToEdit)));	
			 
	            // while there are still lines to read, collect them
			 		while (((aLine = bf.readLine()) != null)) {
			 			String newLine = aLine.replaceAll (templateValue, replacementValue);
			 			if (!newLine.equals(aLine)){
			 				aLine = newLine;
			 				if(change != true){
			 					change = true;
			 				}
			 			}
			 			finalFile =finalFile +aLine+"\n";
			 							 		
			 		}
			 		bf.close();
			 		write(fileToEdit, finalFile);
		 }
		 catch(Exception e){    		
				throw new BuildException(MessageGetter.getMessage("anttask.editfile.error") + " " + fileToEdit + System.getProperty("line.separator")+System.getProperty("line.separator")+e.getMessage());    			
        }	
     }

	/**
	 * Overwrites the file with content in the platform default encoding, and wraps an IOException
	 * in a BuildException.
	 */
	private static void write(String fileToEdit, String content) {
		try{
			PrintWriter out = new PrintWriter(new FileWriter(fileToEdit));
			out.write(content);
	    	out.flush();
	    	out.close();
		}catch(IOException e){
			throw new BuildException(MessageGetter.getMessage("anttask.editfile.error") + " " + fileToEdit + System.getProperty("line.separator")+System.getProperty("line.separator")+e.getMessage());    			
		}
    }	
    
	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}
	
	public void setFilePath(String filePath)
	{
		this.filePath = filePath;
	}
	public void setKeyName(String keyName)
	{
		// keyName is trimmed, so a value of only spaces takes the empty-key path in execute.
		this.keyName = keyName.trim();
		
	}
	/**
	 * The template is stored escaped with &lt; and &gt;. "\"<X>\"" becomes "\"&lt;X&gt;\"", "<X>"
	 * becomes "&lt;X&gt;", and a bare "X" is wrapped as "<X>" with no escaping. A value that is
	 * already escaped is kept as it is.
	 */
	public void setTemplateValue(String templateValue){
		if(templateValue == null || templateValue.equals("")){
			this.templateValue = templateValue;
		}
		else {
			if(templateValue.startsWith("\"&lt;") || templateValue.startsWith("&lt;")){
				this.templateValue = templateValue;
			}
			else {				
				if(templateValue.startsWith("\"<")){
					templateValue = templateValue.replaceAll("\"<", "\"&lt;");
					templateValue = templateValue.replaceAll(">\"", "&gt;\"");
					this.templateValue = templateValue;
				} 
				else if(templateValue.startsWith("<")) {
					templateValue = templateValue.replaceAll("<", "&lt;");
					templateValue = templateValue.replaceAll(">", "&gt;");
					this.templateValue = templateValue;
				}
				else {
					this.templateValue = "<"+templateValue+">";
				}
				
			}
		}
	}
	public void setReplacementValue(String replacementValue)
	{
		this.replacementValue = replacementValue;
	}	
	
	/**
	 * Sets the type attribute of every matched DataBase element to "db2", then rewrites the file.
	 */
	public void editDatabaseType(String fileName, String filePath) {
		String dwlConfigXML = filePath + fileName;
		String xExpress = "IBM//DWLCommonServices//DataBase";	
		
		/**
		 * XML util
		 */	
		Document dwlDoc = null;
		NamedNodeMap attrMap = null;
		XPathUtil xpUtil = new XPathUtil();
		
		dwlDoc = xpUtil.getDomDoc(dwlConfigXML);
		NodeList listOfEntries = null;
		Node anEntry = null;
		
		try {
			listOfEntries = XPathAPI.selectNodeList(dwlDoc, xExpress);
		} catch (TransformerException e) {
			e.printStackTrace();
		}
		
		for(int index = 0; index < listOfEntries.getLength(); index ++) {
			anEntry = listOfEntries.item(index);
			attrMap = anEntry.getAttributes();
			
			attrMap.getNamedItem("type").setNodeValue("db2");
		}
		
		writeXML(dwlDoc, dwlConfigXML);
		
	}
	
	/**
	 * Marks every cache as generic, moves the MDMComponent text of the ObjectGrid component to the
	 * Generic component, then rewrites the file.
	 */
	public void closeObjectGrid(String filePath, String fileName) {
		Vector children = new Vector();
		String cacheXML = filePath + fileName;
		String xExpress = "cacheProperties//caches//cache";	
		String cacheComponents = "cacheProperties//Components//CacheComponent";
		
		/**
		 * XML util
		 */	
		Document cacheDoc = null;
		NamedNodeMap attrMap = null;
		XPathUtil xpUtil = new XPathUtil();
		
		cacheDoc = xpUtil.getDomDoc(cacheXML);
		NodeList listOfEntries = null;
		Node anEntry = null;
		try {
			listOfEntries = XPathAPI.selectNodeList(cacheDoc, xExpress);
		} catch (TransformerException e) {
			e.printStackTrace();
		}
		
		for(int index = 0; index < listOfEntries.getLength(); index ++) {
			anEntry = listOfEntries.item(index);
			attrMap = anEntry.getAttributes();
			
			attrMap.getNamedItem("isGeneric").setNodeValue("true");
		}
		
		try {
			listOfEntries = XPathAPI.selectNodeList(cacheDoc, cacheComponents);
		} catch (TransformerException e) {
			e.printStackTrace();
		}
		
		for(int index = 0; index < listOfEntries.getLength(); index ++) {
			anEntry = listOfEntries.item(index);
			attrMap = anEntry.getAttributes();
			
			// An ObjectGrid entry must come before the Generic entry, because children is filled
			// here and only read when the Generic entry is reached.
			if (attrMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("ObjectGrid")) {
				Element objectGrid = null;
				NodeList componentList = null;
				if(anEntry.getNodeType()  == Node.ELEMENT_NODE) {
		        	objectGrid = (Element)anEntry;
		        	componentList = objectGrid.getElementsByTagName("MDMComponent");
		        	Element componentElement = null;
		        	
		        	for(int k = 0; k < componentList.getLength(); k++) {
		        		if(componentList != null) {	        			
		        			
		        			componentElement = (Element)componentList.item(k);
		        			if (componentElement.getFirstChild() != null) {
		        				String component = componentElement.getFirstChild().getNodeValue().trim();
		        				children.add(component);
		        			} else {
		        				System.err.println(MessageGetter.getMessage("anttask.editfile.nocomponents") + " "+ "MDMComponent");
		        			}
		        		}
		        		
		        		
		        	}
		        }
				
		        // Removes as many MDMComponent elements as were collected, always taking the first
		        // one of the ObjectGrid component.
		        for (int vIndex = 0; vIndex < children.size(); vIndex ++) {
					Element element = (Element)objectGrid.getElementsByTagName("MDMComponent").item(0);
					element.getParentNode().removeChild(element);			
				}
			}
		
			if (attrMap.getNamedItem("name").getNodeValue().equalsIgnoreCase("Generic")) {
				Element generic;
				Element childElement;
				if(anEntry.getNodeType()  == Node.ELEMENT_NODE) {
			         generic = (Element)anEntry;	         	        
			         for (int vIndex = 0; vIndex < children.size(); vIndex ++) {
			        	 childElement = cacheDoc.createElement("MDMComponent");
				         generic.appendChild(childElement);
				         childElement.setTextContent((String)children.get(vIndex));
					}
			    }
			}
		}
		
	    writeXML(cacheDoc, cacheXML);	
	}
	
	 private static void writeXML(Document document, String fileName) {
		    StringWriter writer = new StringWriter();
		    // A line width of 0 turns off line wrapping in the indented output.
		    OutputFormat of = new OutputFormat("text", "UTF-8", true);
		    of.setIndenting(true);
		    of.setLineWidth(0);
		    XMLSerializer serializer = new XMLSerializer(writer, of);
		    // A failure to serialize or to open the file fails the build before the file is touched.
		    try {	    	
		    	serializer.serialize(document);		   
		    } catch (IOException e ){
		 	   throw new BuildException(MessageGetter.getMessage("anttask.editfile.error") + " " + fileName + System.getProperty("line.separator")+System.getProperty("line.separator")+e.getMessage());
		    }
		  	  
		    BufferedWriter out = null;
			try {
				// written in the encoding that the document declares
				out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8"));
			} catch (IOException e1) {
				throw new BuildException(MessageGetter.getMessage("anttask.editfile.error") + " " + fileName + System.getProperty("line.separator")+System.getProperty("line.separator")+e1.getMessage());
			}
			 
		    writer.flush();
		    try {
				out.write(writer.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
}
