package com.obvivio.lzw;

import java.awt.Button;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Window with source and destination path fields, browse buttons, and buttons that run Compress or
 * Decompress from the source file into the destination file. Components are reached through their
 * get methods, which create them on demand.
 */
public class CompTool extends Frame implements ActionListener, WindowListener {
    private Button ivjBtnBrowseFD = null;
    private Button ivjBtnBrowseFS = null;
    private Button ivjBtnCompress = null;
    private Button ivjBtnDescompress = null;
    private Panel ivjContentsPane = null;
    private FileDialog ivjFDDest = null;
    private FileDialog ivjFDSource = null;
    private Label ivjLblFDest = null;
    private Label ivjLblFSource = null;
    private TextField ivjTxtFDest = null;
    private TextField ivjTxtFSource = null;	
	
	public CompTool(){
		initialize();
	}
	/**
	 * The getters return the single cached instance, so these identity checks match the buttons
	 * registered in initConnections. Each event source matches at most one branch.
	 */
	public void actionPerformed(ActionEvent e){
	if (e.getSource() == getBtnBrowseFS()){ 
				connEtoM1(e);
			}
			if (e.getSource() == getBtnBrowseFD()){ 
				connEtoM2(e);
			}
			if (e.getSource() == getBtnCompress()){ 
				connEtoC2(e);
			}
			if (e.getSource() == getBtnDescompress()){ 
				connEtoC3(e);
			}

	}

public void btnCompress_ActionPerformed() {
	
	// An empty source or destination field makes the button do nothing, with no message shown.
	if(getTxtFSource().getText().equals(""))
	{return;}
	if(getTxtFDest().getText().equals(""))
	{return;}
	try (DataInputStream  Source = new DataInputStream(new FileInputStream(getTxtFSource().getText()));
		// FileOutputStream creates or truncates the destination as soon as it opens, before any
		// byte is read. The source and destination paths must therefore differ.
		DataOutputStream Dest   = new DataOutputStream(new FileOutputStream(getTxtFDest().getText()))) {
		// ZLW prints the end of input itself and flushes the destination in its finally block.
		// Any other IOException, such as a path that cannot be opened or a read error, reaches the
		// catch below and is only printed to standard error.
		new Compress (Source,Dest).ZLW();		
		
	} catch (IOException e){
		System.err.println(e);
		}

	}

public void btnDescompress_ActionPerformed() {
	
	
	if(getTxtFSource().getText().equals(""))
	{return;}
	if(getTxtFDest().getText().equals(""))
	{return;}
	try (DataInputStream  Source = new DataInputStream(new FileInputStream(getTxtFSource().getText()));
		DataOutputStream Dest   = new DataOutputStream(new FileOutputStream(getTxtFDest().getText()))) {
		// Decompress.ZLW catches the end of input itself, so it returns normally on a truncated
		// file.
		new Decompress (Source,Dest).ZLW();		
		
	} catch (IOException e){
		System.err.println(e);
		}
	
	}

/**
 * connEtoC1:  (CompTool.windowClosing(java.awt.event.WindowEvent) --> CompTool.dispose()V)
 * @param arg1 java.awt.event.WindowEvent
 */
private void connEtoC1(WindowEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (BtnCompress.action.actionPerformed(java.awt.event.ActionEvent) --> CompTool.btnCompress_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(ActionEvent arg1) {
	try {
		// Any Throwable not caught inside btnCompress_ActionPerformed ends here and is printed to
		// standard error by handleException.
		btnCompress_ActionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (BtnDescompress.action.actionPerformed(java.awt.event.ActionEvent) --> CompTool.btnDescompress_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC3(ActionEvent arg1) {
	try {
		btnDescompress_ActionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM1:  (BtnBrowseFS.action.actionPerformed(java.awt.event.ActionEvent) --> FDSource.show()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM1(ActionEvent arg1) {
	try {
		// show() blocks until the modal file dialog closes, so the chosen directory and file are
		// read only after the user has picked one. Cancel leaves the file null, and the field as
		// it was.
		getFDSource().show();
		if (getFDSource().getFile() != null)
			getTxtFSource().setText(getFDSource().getDirectory()+getFDSource().getFile());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM2:  (BtnBrowseFD.action.actionPerformed(java.awt.event.ActionEvent) --> FDDest.show()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM2(ActionEvent arg1) {
	try {
		getFDDest().show();
		if (getFDDest().getFile() != null)
			getTxtFDest().setText(getFDDest().getDirectory()+getFDDest().getFile());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the BtnBrowseFD property value.
 * @return java.awt.Button
 */
private Button getBtnBrowseFD() {
	// Each get method builds its component on the first call and caches it. If construction
	// throws, handleException prints the error, null is returned, and the next call tries again.
	if (ivjBtnBrowseFD == null) {
		try {
			ivjBtnBrowseFD = new java.awt.Button();
			ivjBtnBrowseFD.setName("BtnBrowseFD");
			ivjBtnBrowseFD.setLabel("Browse...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBtnBrowseFD;
}
/**
 * Return the BtnBrowseFS property value.
 * @return java.awt.Button
 */
private Button getBtnBrowseFS() {
	if (ivjBtnBrowseFS == null) {
		try {
			ivjBtnBrowseFS = new java.awt.Button();
			ivjBtnBrowseFS.setName("BtnBrowseFS");
			ivjBtnBrowseFS.setLabel("Browse...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBtnBrowseFS;
}
/**
 * Return the BtnCompress property value.
 * @return java.awt.Button
 */
private Button getBtnCompress() {
	if (ivjBtnCompress == null) {
		try {
			ivjBtnCompress = new java.awt.Button();
			ivjBtnCompress.setName("BtnCompress");
			ivjBtnCompress.setLabel("Compress");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBtnCompress;
}
/**
 * Return the BtnDescompress property value.
 * @return java.awt.Button
 */
private Button getBtnDescompress() {
	if (ivjBtnDescompress == null) {
		try {
			ivjBtnDescompress = new java.awt.Button();
			ivjBtnDescompress.setName("BtnDescompress");
			ivjBtnDescompress.setLabel("Descompress");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBtnDescompress;
}
private static void getBuilderData() {
}
/**
 * Return the ContentsPane property value.
 * @return java.awt.Panel
 */
private Panel getContentsPane() {
	if (ivjContentsPane == null) {
		try {
			// The field is assigned before the add calls below, so the nested getContentsPane()
			// calls see it non-null and return this panel instead of building a second one.
			ivjContentsPane = new java.awt.Panel();
			ivjContentsPane.setName("ContentsPane");
			ivjContentsPane.setLayout(new java.awt.GridBagLayout());
			
			// Grid layout: column 0 holds the right-aligned labels, columns 1-2 the stretched path
			// fields, and column 3 the browse buttons. Row 0 is the source, row 1 the destination,
			// and row 2 puts Compress and Descompress under the two field columns.
			java.awt.GridBagConstraints constraintsLblFSource = new java.awt.GridBagConstraints();
			constraintsLblFSource.gridx = 0; constraintsLblFSource.gridy = 0;
			constraintsLblFSource.gridwidth = 1; constraintsLblFSource.gridheight = 1;
			constraintsLblFSource.anchor = java.awt.GridBagConstraints.EAST;
			constraintsLblFSource.weightx = 1.0;
			constraintsLblFSource.weighty = 0.0;
			constraintsLblFSource.insets = new java.awt.Insets(5, 5, 5, 5);
			getContentsPane().add(getLblFSource(), constraintsLblFSource);
			
			java.awt.GridBagConstraints constraintsLblFDest = new java.awt.GridBagConstraints();
			constraintsLblFDest.gridx = 0; constraintsLblFDest.gridy = 1;
			constraintsLblFDest.gridwidth = 1; constraintsLblFDest.gridheight = 1;
			constraintsLblFDest.anchor = java.awt.GridBagConstraints.EAST;
			constraintsLblFDest.weightx = 1.0;
			constraintsLblFDest.weighty = 0.0;
			constraintsLblFDest.insets = new java.awt.Insets(5, 5, 5, 5);
			getContentsPane().add(getLblFDest(), constraintsLblFDest);
			
			java.awt.GridBagConstraints constraintsBtnBrowseFS = new java.awt.GridBagConstraints();
			constraintsBtnBrowseFS.gridx = 3; constraintsBtnBrowseFS.gridy = 0;
			constraintsBtnBrowseFS.gridwidth = 1; constraintsBtnBrowseFS.gridheight = 1;
			constraintsBtnBrowseFS.anchor = java.awt.GridBagConstraints.CENTER;
			constraintsBtnBrowseFS.weightx = 1.0;
			constraintsBtnBrowseFS.weighty = 0.0;
			constraintsBtnBrowseFS.insets = new java.awt.Insets(5, 5, 5, 5);
			getContentsPane().add(getBtnBrowseFS(), constraintsBtnBrowseFS);
			
			java.awt.GridBagConstraints constraintsBtnBrowseFD = new java.awt.GridBagConstraints();
			constraintsBtnBrowseFD.gridx = 3; constraintsBtnBrowseFD.gridy = 1;
			constraintsBtnBrowseFD.gridwidth = 1; constraintsBtnBrowseFD.gridheight = 1;
			constraintsBtnBrowseFD.anchor = java.awt.GridBagConstraints.CENTER;
			constraintsBtnBrowseFD.weightx = 1.0;
			constraintsBtnBrowseFD.weighty = 0.0;
			constraintsBtnBrowseFD.insets = new java.awt.Insets(5, 5, 5, 5);
			getContentsPane().add(getBtnBrowseFD(), constraintsBtnBrowseFD);
			
			java.awt.GridBagConstraints constraintsTxtFSource = new java.awt.GridBagConstraints();
			constraintsTxtFSource.gridx = 1; constraintsTxtFSource.gridy = 0;
			constraintsTxtFSource.gridwidth = 2; constraintsTxtFSource.gridheight = 1;
			constraintsTxtFSource.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsTxtFSource.anchor = java.awt.GridBagConstraints.CENTER;
			constraintsTxtFSource.weightx = 1.0;
			constraintsTxtFSource.weighty = 0.0;
			constraintsTxtFSource.insets = new java.awt.Insets(5, 5, 5, 5);
			getContentsPane().add(getTxtFSource(), constraintsTxtFSource);
			
			java.awt.GridBagConstraints constraintsTxtFDest = new java.awt.GridBagConstraints();
			constraintsTxtFDest.gridx = 1; constraintsTxtFDest.gridy = 1;
			constraintsTxtFDest.gridwidth = 2; constraintsTxtFDest.gridheight = 1;
			constraintsTxtFDest.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsTxtFDest.anchor = java.awt.GridBagConstraints.CENTER;
			constraintsTxtFDest.weightx = 1.0;
			constraintsTxtFDest.weighty = 0.0;
			constraintsTxtFDest.insets = new java.awt.Insets(5, 5, 5, 5);
			getContentsPane().add(getTxtFDest(), constraintsTxtFDest);
			
			java.awt.GridBagConstraints constraintsBtnCompress = new java.awt.GridBagConstraints();
			constraintsBtnCompress.gridx = 1; constraintsBtnCompress.gridy = 2;
			constraintsBtnCompress.gridwidth = 1; constraintsBtnCompress.gridheight = 1;
			constraintsBtnCompress.anchor = java.awt.GridBagConstraints.CENTER;
			constraintsBtnCompress.weightx = 1.0;
			constraintsBtnCompress.weighty = 0.0;
			constraintsBtnCompress.insets = new java.awt.Insets(5, 5, 5, 5);
			getContentsPane().add(getBtnCompress(), constraintsBtnCompress);
			
			java.awt.GridBagConstraints constraintsBtnDescompress = new java.awt.GridBagConstraints();
			constraintsBtnDescompress.gridx = 2; constraintsBtnDescompress.gridy = 2;
			constraintsBtnDescompress.gridwidth = 1; constraintsBtnDescompress.gridheight = 1;
			constraintsBtnDescompress.anchor = java.awt.GridBagConstraints.CENTER;
			constraintsBtnDescompress.weightx = 1.0;
			constraintsBtnDescompress.weighty = 0.0;
			constraintsBtnDescompress.insets = new java.awt.Insets(5, 5, 5, 5);
			getContentsPane().add(getBtnDescompress(), constraintsBtnDescompress);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}
/**
 * Return the FDDest property value.
 * @return java.awt.FileDialog
 */
private FileDialog getFDDest() {
	if (ivjFDDest == null) {
		try {
			// Created once and reused for every browse on the destination row.
			ivjFDDest = new java.awt.FileDialog(this);
			ivjFDDest.setName("FDDest");
			ivjFDDest.setDirectory("D:");
			ivjFDDest.setLayout(null);
			this.addNotify();
			ivjFDDest.setFile("*.*");
			ivjFDDest.setTitle("Open File Dest");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFDDest;
}
/**
 * Return the FDSource property value.
 * @return java.awt.FileDialog
 */
private FileDialog getFDSource() {
	if (ivjFDSource == null) {
		try {
			ivjFDSource = new java.awt.FileDialog(this);
			ivjFDSource.setName("FDSource");
			ivjFDSource.setDirectory("D:");
			ivjFDSource.setLayout(null);
			this.addNotify();
			ivjFDSource.setFile("*.*");
			ivjFDSource.setTitle("Open File Source");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFDSource;
}
/**
 * Return the LblFDest property value.
 * @return java.awt.Label
 */
private Label getLblFDest() {
	if (ivjLblFDest == null) {
		try {
			ivjLblFDest = new java.awt.Label();
			ivjLblFDest.setName("LblFDest");
			ivjLblFDest.setAlignment(Label.RIGHT);
			ivjLblFDest.setText("File Dest");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLblFDest;
}
/**
 * Return the LblFSource property value.
 * @return java.awt.Label
 */
private Label getLblFSource() {
	if (ivjLblFSource == null) {
		try {
			ivjLblFSource = new java.awt.Label();
			ivjLblFSource.setName("LblFSource");
			ivjLblFSource.setAlignment(Label.RIGHT);
			ivjLblFSource.setText("File Source");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLblFSource;
}
/**
 * Return the TxtFDest property value.
 * @return java.awt.TextField
 */
private TextField getTxtFDest() {
	if (ivjTxtFDest == null) {
		try {
			ivjTxtFDest = new java.awt.TextField();
			ivjTxtFDest.setName("TxtFDest");
			// The 25 columns set the field's preferred width, which pack() uses to size the
			// window.
			ivjTxtFDest.setColumns(25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTxtFDest;
}
/**
 * Return the TxtFSource property value.
 * @return java.awt.TextField
 */
private TextField getTxtFSource() {
	if (ivjTxtFSource == null) {
		try {
			ivjTxtFSource = new java.awt.TextField();
			ivjTxtFSource.setName("TxtFSource");
			ivjTxtFSource.setColumns(25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTxtFSource;
}
/**
 * Called whenever the part throws an exception; the exception is printed to standard error.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	System.err.println(exception);
}
/**
 * Registers this frame as listener for the window and the buttons.
 */
private void initConnections() {
	// Must run once, after the components exist. A second call would register this frame again and
	// run every action twice per click.
	this.addWindowListener(this);
	getBtnBrowseFS().addActionListener(this);
	getBtnBrowseFD().addActionListener(this);
	getBtnCompress().addActionListener(this);
	getBtnDescompress().addActionListener(this);
}
/**
 * Initialize the class.
 */
private void initialize() {
	setName("CompTool");
	this.setLayout(new java.awt.BorderLayout());
	// When started from main, this size is replaced by pack(), which sizes the frame to its
	// components' preferred sizes.
	this.setSize(426, 240);
	this.add(getContentsPane(), "Center");
	initConnections();
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	Frame f = new CompTool();
	f.pack();
	f.show();
	
}
/**
 * Only windowClosing acts; the other WindowListener callbacks are required by the interface and do
 * nothing.
 */
public void windowActivated(WindowEvent e) {}
public void windowClosed(WindowEvent e) {}
/**
 * Method to handle events for the WindowListener interface.
 * @param e java.awt.event.WindowEvent
 */
public void windowClosing(WindowEvent e) {
	//get the window that invoked the event and call it's dispose() method
	if (e.getSource() == this)
		connEtoC1(e);
}
public void windowDeactivated(WindowEvent e) {}
public void windowDeiconified(WindowEvent e) {}
public void windowIconified(WindowEvent e) {}
public void windowOpened(WindowEvent e) {}
}
