/*
 * Holds a 30-slot ring of start, end and status entries: add fills the slot after the last one
 * added, the getters read the slot under judgement, and nextJudge clears it and steps on.
 */
package com.nortevel.vrun.game;

public class DieJudge {
	private float[] _start = new float[30];  //30 a loop
	private float[] _end = new float[30];
	private int[] _status = new int[30];
	private int _addpoint = 0;//将新数据存入下一位
	private int _judgepoint = 1;//将当前所判断的数据置0
	//第一个存放默认值
	
	public DieJudge(Game game){	
		for(int i=0;i<30;i++){
			_status[i] = 0;	
		}
		
		_end[0] = 0;
		
	}
	
	public void reset(){
		for(int i=0;i<30;i++){
			_status[i] = 0;	
		}
		
		_end[0] = 0;
		_addpoint = 0;
		_judgepoint = 1;
	}
	
	public void add(float start,float end,int status){
		_addpoint++;
		// After slot 29 the index wraps back to 0.
		_addpoint%=30;
		_start[_addpoint] = start ;
		_end[_addpoint] = end ;
		_status[_addpoint] = status ;
	}
	
	public void nextJudge(){
		_status[_judgepoint] = 0;
		// Stops at the last added slot, so judging never runs ahead of the data.
		if(_addpoint!=_judgepoint){
		_judgepoint++;
		_judgepoint%=30;
		}
	}
	
	public float getStart(){
		return _start[_judgepoint];
	}
	
	public float getEnd(){
		return _end[_judgepoint];
	}
	
	public int getStatus(){
		return _status[_judgepoint];
	}
	
	public float getJudgeEnd(){
		return _end[_addpoint];
	}
	
}
