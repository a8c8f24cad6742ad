/*
 * Stand-in for the IDE (Eclipse workbench), which no package registry serves: one workbench with
 * one window holding one page, whose perspective is the descriptor last set.
 */
package org.eclipse.ui;

public final class PlatformUI {

	private static final Workbench WORKBENCH = new Workbench();

	private PlatformUI() {
	}

	public static IWorkbench getWorkbench() {
		return WORKBENCH;
	}

	private static class Workbench implements IWorkbench, IWorkbenchWindow, IWorkbenchPage, IPerspectiveRegistry {
		private IPerspectiveDescriptor perspective;

		public IWorkbenchWindow getActiveWorkbenchWindow() {
			return this;
		}

		public IPerspectiveRegistry getPerspectiveRegistry() {
			return this;
		}

		public IWorkbenchPage getActivePage() {
			return this;
		}

		/**
		 * Unknown ids get a descriptor; the IDE returns null.
		 */
		public IPerspectiveDescriptor findPerspectiveWithId(String perspectiveId) {
			return new IPerspectiveDescriptor() {
			};
		}

		public void setPerspective(IPerspectiveDescriptor perspective) {
			this.perspective = perspective;
		}
	}
}
