/*
 * Message channels, told apart only by constant name, with no codes.
 */
package com.syrizo.ehr.service.enums;

/***
 * 短信类型
 * 
 * 
 */
public enum MsgType {

	SNJ,
	OA ;
}
