/*
 * Receives the string result of an evaluated page script and passes it to
 * VelraBexContainer.onLoginViewEvaluated, together with the container, the AgentWeb and four
 * JavaScript snippets. Three of the snippets hide the first element that carries a given class
 * name by setting its display to none. The fourth sets the left margin of the first element of
 * another class to 0px.
 */
package app.web;

import android.webkit.ValueCallback;

import com.just.agentweb.AgentWeb;

public final class WebPageScriptCallback implements ValueCallback {

    public final VelraBexContainer container;
    public final AgentWeb agentWeb;

    public WebPageScriptCallback(VelraBexContainer container, AgentWeb agentWeb) {
        this.container = container;
        this.agentWeb = agentWeb;
    }

    @Override
    public final void onReceiveValue(Object obj) {

        // If no element has the class, indexing [0] gives undefined and the snippet throws inside
        // the page instead of hiding anything.
        String hideElement1Script = "javascript:(\n"
                + "    function hideElement1() {\n"
                + "       document.getElementsByClassName('_2WuPw')[0].style.display=\"none\";\n"
                + "    }\n"
                + ")()";

        String hideElement2Script = "javascript:(\n"
                + "    function hideElement2() {\n"
                + "       document.getElementsByClassName('_3aF8K')[0].style.display=\"none\";\n"
                + "    }\n"
                + ")()";

        String hideElement3Script = "javascript:(\n"
                + "    function hideElement3() {\n"
                + "       document.getElementsByClassName('_3-soo')[0].style.display=\"none\";\n"
                + "    }\n"
                + ")()";

        VelraBexContainer webContainer = this.container;
        AgentWeb web = this.agentWeb;

        VelraBexContainer.onLoginViewEvaluated(
                webContainer,
                web,
                hideElement1Script,
                hideElement2Script,
                hideElement3Script,
                "javascript:(\n    function marginElement() {\n       var ele = document.getElementsByClassName('_25pwu')[0];\n       ele.style.marginLeft = \"0px\";\n    }\n)()",
                (String) obj
        );
    }
}
