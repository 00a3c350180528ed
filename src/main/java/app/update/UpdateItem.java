/*
 * Plain holder of five strings describing one entry in an UpdateInfo's item list.
 */
package app.update;

public final class UpdateItem {
    public String extra;
    public String hint;
    public String name;
    public String text;
    public String value;

    /**
     * Every field starts as an empty string, so callers reading an unset field get empty text
     * rather than null.
     */
    public UpdateItem() {
        this.name = "";
        this.value = "";
        this.hint = "";
        this.extra = "";
        this.text = "";
    }

    public void setText(String str) {
        this.text = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setHint(String str) {
        this.hint = str;
    }

    public void setValue(String str) {
        this.value = str;
    }

    public void setExtra(String str) {
        this.extra = str;
    }
}
