/*
 * Edits up to nMaxCompetitors competitor names, one numbered label and text field per row, and
 * syncs them with a dataset that has an id column and a name column. loadFromDB clears every
 * field, then copies the dataset's first rows into the fields in order and keeps each row's id on
 * its field. saveToDB compares each field's id with its trimmed text to insert, delete or update
 * the matching row and updates the field's id to match. The dataset must be set before either
 * call.
 */
package com.melnodor.mm.wizards;

import com.melnodor.mm.lib.Parameters;
import com.borland.dx.dataset.DataRow;
import com.borland.dx.dataset.DataSet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JPanel;

public class CompetitorNamesPanel extends JPanel {
	static ResourceBundle res= ResourceBundle.getBundle("com.melnodor.mm.wizards.Res");
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	int nMaxCompetitors;
	/**
	 * Five fields are created up front, and every loop indexes this array up to nMaxCompetitors,
	 * so that value must not exceed 5.
	 */
	private CompetitorNameTextField cptr [] ={
			new CompetitorNameTextField(),new CompetitorNameTextField(),
			new CompetitorNameTextField(), new CompetitorNameTextField(),
			new CompetitorNameTextField() 
	};
	private DataSet dataSet;
	private String competitorNameColumn="NAME";
	private String idColumn="ID";
	Parameters param;
	
	public CompetitorNamesPanel() {
		try {
			jbInit();
			postInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();		
		}
	}
	private void postInit(){
		// Parameters was fetched in jbInit, which therefore must run first. Row i gets a label
		// numbered i+1 in column 0 and a field in column 1 that stretches horizontally.
		nMaxCompetitors=param.getNMaxCompetitors();
		
		for(int i=0;i<nMaxCompetitors;i++){
			CompetitorLabel l=new CompetitorLabel();
			l.setText( l.getText()+" "+(1+i) );
			add(l,new GridBagConstraints(0, i, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
			add(cptr[i],new GridBagConstraints(1, i, 1, 1, 1.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 15), 0, 0));
		}
	}
	void jbInit() throws Exception {
		param=Parameters.getTheInstance();
		setLayout(gridBagLayout1);
	}
	public DataSet getDataSet() {
		return dataSet;
	}
	public void setDataSet(DataSet dataSet) {
		this.dataSet=dataSet;
	}
	public String getCompetitorNameColumn() {
		return competitorNameColumn;
	}
	public void setCompetitorNameColumn(String competitorNameColumn) {
		this.competitorNameColumn=competitorNameColumn;
	}
	
	private void checkDbSettings(){
		// Missing settings are only printed, not thrown, so callers continue; a null dataset then
		// fails at the first dataset call.
		if(dataSet==null || competitorNameColumn==null || idColumn==null){
			new Exception("Set database parameters").printStackTrace();
		}else{
			if(!dataSet.isOpen()){
				dataSet.open();
			}
		}
	}
	public void loadFromDB(){
		checkDbSettings();
		for(int i=0;i<nMaxCompetitors;i++){	
			// An id of -1 marks a field with no database row.
			cptr[i].setId(-1);
			cptr[i].setText(null);
		}
		dataSet.first();
		// With 3 rows and a limit of 5, fields 0 to 2 are filled and fields 3 and 4 stay empty
		// with id -1.
		for(int i=0;i<Math.min(dataSet.getRowCount(), nMaxCompetitors);i++){
			cptr[i].setId(dataSet.getInt(idColumn));
			cptr[i].setText(dataSet.getString(competitorNameColumn));
			dataSet.next();
		}
	}
	
	private boolean locateCompetitor(int id){
		DataRow r=new DataRow(dataSet, idColumn);
		r.setInt(idColumn,id);
		// Builds a one-column search row so that locate moves the cursor to the matching id. The
		// later setString or deleteRow then act on that row.
		return dataSet.locate(r,32);
	}
	
	public void saveToDB(){
		checkDbSettings();
		
		for(int i=0;i<nMaxCompetitors;i++){
			int id=cptr[i].getId();
			// Because the text is trimmed, a field holding only spaces counts as empty.
			String txt=cptr[i].getText().trim();
			// The fourth case, id -1 with empty text, matches no branch and changes nothing.
			if(id==-1 && txt.length()!=0){//we must allocate new row and set name
				dataSet.insertRow(true);
				dataSet.setString(competitorNameColumn,txt );
				// Storing the new id makes the next save update this row instead of inserting
				// another.
				cptr[i].setId(dataSet.getInt(idColumn));
			}else if( id!=-1 && txt.length()==0) { //we must locate correspondent row and delete it
				// If the row is not found, the field keeps its id, so the next save tries again.
				if(!locateCompetitor(id)){
					new Exception("Opps! can't find competitor for deletion").printStackTrace();
				}else{
					dataSet.deleteRow();
					cptr[i].setId(-1);
				}					
			} else if(id!=-1 && txt.length()!=0){//we must update data in existing row 
				if(!locateCompetitor(id)){
					new Exception("Opps! can't find competitor for update").printStackTrace();
				}else{
					dataSet.setString(competitorNameColumn,txt);
				}
			}
		}

	}
	public String getIdColumn() {
		return idColumn;
	}
	public void setIdColumn(String idColumn) {
		this.idColumn=idColumn;
	}
}
