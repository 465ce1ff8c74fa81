/*
 * Holds one statistic as a name and a value, both strings, so numeric values travel as text.
 */
package com.obrevik.core.admission.model.admission;

import com.fasterxml.jackson.annotation.JsonProperty;

public class StatisticsResultItem {
    @JsonProperty("statname")
    public String statName;
    @JsonProperty("statvalue")
    public String statValue;

    public StatisticsResultItem(){
    }

    public StatisticsResultItem(String statName, String statValue){
        this.statName = statName;
        this.statValue = statValue;
    }
}
