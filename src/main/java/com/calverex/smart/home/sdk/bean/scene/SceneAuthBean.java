/*
 * Holds authorization details for one scene rule: an auth flag, the rule's id, name and numeric
 * genre, and display color and background strings. All are exposed through getters and setters
 * with no validation.
 */
package com.calverex.smart.home.sdk.bean.scene;

public class SceneAuthBean {
    /**
     * Read through isAuth rather than a get method; false until set.
     */
    private boolean auth;
    private String background;
    private String displayColor;
    private String name;
    /**
     * Plain int, so an unset genre reads 0.
     */
    private int ruleGenre;
    private String ruleId;

    public String getBackground() {
        return this.background;
    }

    public String getDisplayColor() {
        return this.displayColor;
    }

    public String getName() {
        return this.name;
    }

    public int getRuleGenre() {
        return this.ruleGenre;
    }

    public String getRuleId() {
        return this.ruleId;
    }

    public boolean isAuth() {
        return this.auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public void setName(String name) {
         this.name = name;
    }

    public void setRuleGenre(int ruleGenre) {
         this.ruleGenre = ruleGenre;
    }

    public void setRuleId(String ruleId) {
         this.ruleId = ruleId;
    }

    @Override
    public String toString() {
        // Prints fields in a different order than they are declared (auth, name, ruleGenre,
        // ruleId, displayColor, background), with auth and ruleGenre unquoted and the strings in
        // single quotes.
        StringBuilder sb = new StringBuilder("SceneAuthBean{auth=");
        sb.append(this.auth);
        sb.append(", name='");
        sb.append(this.name);
        sb.append("', ruleGenre=");
        sb.append(this.ruleGenre);
        sb.append(", ruleId='");
        sb.append(this.ruleId);
        sb.append("', displayColor='");
        sb.append(this.displayColor);
        sb.append("', background='");
        sb.append(this.background);
        sb.append("'}");
        return sb.toString();
    }
}
