package com.calverex.sdk.matter.presenter.pipeline.bean;

import java.util.List;

/**
 * A Matter command's answer as the pipelines receive it (JSON): its data section with the attributes read,
 * each with its cluster, attribute id, status code and value. Written from its callers (in no file of the tree).
 */
public class PipelineData {
    public CommandData data;

    public static class CommandData {
        public List<Attribute> attributes;

        public static class Attribute {
            public long clusterId;
            public long attributeId;
            public Integer code;
            public Object payload;
        }
    }
}
