/*
 * Flattens a BoardingPassNfcModel into an Object array whose positions follow the static columns
 * array: the JSON first, then the version.
 */
package com.dravarel.assistant.boardingpass2;

public class BoardingPassNfcValues {
    public static String[] columns = {"boarding_pass_json", "boarding_pass_model_version"};

    private final String json;
    private int version;

    public BoardingPassNfcValues(BoardingPassNfcModel boardingPassNfcModel) {
        this.json = boardingPassNfcModel.getBoardingPassAsJson();
        this.version = boardingPassNfcModel.getBoardingPassModelVersion();
    }

    /**
     * The int version is autoboxed to Integer in the array.
     */
    public Object[] getValues() {
        return new Object[]{this.json, this.version};
    }
}
