/*
 * Keeps an in-memory list of Person rows for a table and changes it in response to keyboard events
 * sent from the page. rowSelectionListener records the index of the row last clicked. jsListener
 * reads the key code and shift flag from the request parameters and calls one of three private
 * helpers that edit, delete or insert rows. The row index stored by the selection listener is used
 * only when a row is added.
 */
package bean;

import com.icesoft.faces.component.ext.RowSelectorEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

/**
 * <p>This bean is used to provide a sample data
 * for the table-editing application.</p>
 *
 */
public class Bean {

    /**
     * Raw list of Person objects; the table reads it through getPersons, and every helper changes
     * it in place.
     */
    private List persons = new ArrayList();

    /**
     * Stays at -1 until a row has been selected; addNewRow treats -1 as "nothing to insert after".
     */
    private int lastSelectedIndex = -1;

    public Bean() {
        for (int i = 0; i < 60; i++) {
            // The phone suffix is joined as text, so i=0 gives "564-3410" and i=5 gives
            // "564-3415".
            persons.add(new Person("Jhone"+i,
                                   "564-34"+(i+10),
                                   "jhone"+i+"@mail.com",
                                   true));
        }
    }

    public List getPersons() {
        return persons;
    }

    public void setPersons(List persons) {
        this.persons = persons;
    }

    /**
     * <p>Action event listener to listen particular row selection
     * in the table.</p>
     *
     * @param event RowSelectorEvent
     */
    public void rowSelectionListener(RowSelectorEvent event) {
        
        // Only the index is kept. It is not adjusted when rows are later deleted or inserted.
        lastSelectedIndex = event.getRow();
    }

    /**
     * Oprtaions based on f keyCode and shiftDown to the table
     */
    public void jsListener(ActionEvent event) {
        FacesContext context = FacesContext.getCurrentInstance();
        ExternalContext externalContext = context.getExternalContext();
        Map requestParams = externalContext.getRequestParameterMap();
        // Requests without a key code are ignored. Codes "69" and "78" act only with shift held,
        // while "27" and "46" act regardless of shift.
        if (requestParams.containsKey("ice.event.keycode")) {
            boolean shiftDown = "true".equals(
                requestParams.get("ice.event.shift"));
            boolean editKey = "69".equals(
                requestParams.get("ice.event.keycode"));
            boolean deleteKey = "46".equals(
                requestParams.get("ice.event.keycode"));
            boolean escKey = "27".equals(
                requestParams.get("ice.event.keycode"));
            boolean addKey = "78".equals(
                requestParams.get("ice.event.keycode"));
            if (shiftDown && editKey){
                editRecords(true);
            } else if (shiftDown && addKey){
                addNewRow();
            } else if (escKey){
                editRecords(false);
            }  else if (deleteKey){
                deleteRecords();
            }

        }
        
    }

    /**
     * edit operaion for the selected rows in the table
     */
    private void editRecords(boolean edit) {
        int max = persons.size();
        for (int i = 0; i < max; i++) {
            Person person = (Person)persons.get(i);
            // With false, editing is cleared on every row. With true, it is set only on selected
            // rows, and unselected rows keep their current edit state.
            if (!edit){
                person.setEdit(edit);
            } else {
                if (person.isSelected()){
                    person.setEdit(edit);
                }
            }
            
        }
    }
    
    /**
     * delete operaion for the selected rows in the table
     */
    private void deleteRecords() {
        // Matches are gathered first, so the indexed loop never removes from the list it is
        // walking through with a fixed max.
        List removeList = new ArrayList();
        int max = persons.size();
        for (int i = 0; i < max; i++) {
            Person person = (Person)persons.get(i);
            if (person.isSelected()){
                removeList.add(person);
            }
        }
        Iterator it = removeList.iterator();
        while(it.hasNext()){
            persons.remove(it.next());
        }
    }
    
    /**
     * Adds a new selected, editable row after the last selected row
     */
    private void addNewRow(){
        // Without any earlier row selection, the key press does nothing.
        if (lastSelectedIndex == -1){
            return;
        }
        Person person = new Person();
        person.setSelected(true);
        person.setEdit(true);
        // The index is clamped because deletions may have shortened the list. With
        // lastSelectedIndex 59 and 50 rows left, the new row goes in at 50, the end.
        persons.add(Math.min(lastSelectedIndex+1,persons.size()),person);
    }

}
