/*
 * Mutable holder for one table row whose state is reached only through getter and setter pairs,
 * with the two flags read through is-prefixed getters.
 */
package bean;

/**
 * <p>One row of the table: a person's name, phone and email, and
 * whether the row is selected and being edited.</p>
 */
public class Person {

    private String name;
    private String phone;
    private String email;
    private boolean selected;
    private boolean edit;

    /**
     * Leaves all three strings null and both flags false.
     */
    public Person() {
    }

    /**
     * Sets everything except selected, so a row built here always starts unselected, whatever edit
     * is passed.
     */
    public Person(String name, String phone, String email, boolean edit) {
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.edit = edit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
