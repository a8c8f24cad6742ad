package com.ibm.mdm.setup.tooling.utils;

import java.util.Vector;

/**
 * Creates a tree representation of java project dependencies, ordering the
 * projects so that dependencies come before the projects that use them.
 */
public class DependencyTree {
    public final static String copyright = "Licensed Materials -- Property of IBM\n(c) Copyright IBM Corp. 2007, 2008\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	private Vector sortedList;

	private Vector grid;

	private Vector path = new Vector();

	int sessionStart = 0;

	int sessionEnd = 0;

	/**
	 * Constructs tree object with given workspace.
	 * 
	 * @param workspace the path to the local workspace on the filesystem.
	 */
	public DependencyTree(String workspace) {
		grid = (new DependencyGrid(workspace)).getProjectsList();
		sortedList = new Vector();
	}

	/**
	 * Generates and returns the project names ordered by their dependencies,
	 * with the EJB projects placed last.
	 * 
	 * @return Vector of project names in dependency order.
	 */
	public Vector generateTree() {
		// Each grid row holds the project name at position 0 followed by the names it depends on.
		// Every project is visited, so one reachable from several others is added to sortedList
		// more than once.
		for (int index = 0; index < grid.size(); index++) {
			findPath(index);
		}
		Vector finalList = new Vector();
		int startingSize = sortedList.size();
		// A project is added before its dependencies, so walking sortedList backwards puts
		// dependencies first; contains() keeps only the first sighting from the end. For example,
		// A depends on B and B depends on C: sortedList is A,B,C,B,C,C and the result is C,B,A.
		for (int i = startingSize - 1; i >= 0; i--) {
			String temp = (String) sortedList.elementAt(i);
			if (!finalList.contains(temp)) {
				finalList.add(temp);
			}
		}
		// EJB projects are moved to the end after dependency ordering, even if a non-EJB project
		// depends on one.
		return findPathEJB(finalList);
	}

	private Vector findPathEJB(Vector l) {
		Vector ejbVector = new Vector();
		Vector noEJB = new Vector();
		// The relative order within each group is kept, so the dependency order survives apart
		// from the EJB split.
		for (int i = 0; i < l.size(); i++) {
			String temp = l.elementAt(i).toString();
			if (temp.endsWith("EJB")) {
				ejbVector.add(temp);
			} else {
				noEJB.add(temp);
			}
		}
		for (int k = 0; k < ejbVector.size(); k++) {
			noEJB.add(ejbVector.elementAt(k));
		}
		return noEJB;
	}

	private void findPath(int index) {
		String projName = (String) (((Vector) grid.get(index)).get(0));
		// A project already on the current path closes a cycle and is not followed again.
		if (path.contains(projName)) {
			return;
		}
		sortedList.add(projName);
		// A copy is taken so that removing the name at position 0 leaves the grid row unchanged.
		Vector currentDepList = copyDepList(index);
		currentDepList.remove(0);
		if (currentDepList.size() == 0) {
			return;
		}
		// A dependency with no matching grid row is skipped.
		path.add(projName);
		for (int j = 0; j < currentDepList.size(); j++) {
			for (int k = 0; k < grid.size(); k++) {
				if (((Vector) grid.get(k)).get(0).equals(currentDepList.get(j))) {
					findPath(k);
				}
			}
		}
		path.remove(projName);
	}


	/**
	 * Returns a copy of the dependency list at the given index of the grid.
	 * 
	 * @param index the index of the list in the grid.
	 * 
	 * @return the copied list.
	 */
	public Vector copyDepList(int index) {
		Vector currentDepList = new Vector();
		for (int i = 0; i < ((Vector)grid.get(index)).size(); i++) {
			currentDepList.add(((Vector)grid.get(index)).get(i));
		}
		return currentDepList;
	}
	
	/** 
	 * Prints out the sorted list of dependents.
	 */
	public void print() {
		for (int i = 0; i < sortedList.size(); i++) {
			DevEnvSetupLogger.info(sortedList.elementAt(i));
		}
	}
}
