// Stand-in for the mall's workflow API module (not served by any registry): the workflow use codes.
package workflow.definition;

public enum WorkFlowCode {
    ORDER_WORKFLOW_CODE("ORDER");

    private final String code;

    WorkFlowCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
