/*
 * Keeps a 3x3 affine matrix for 2D points as column vectors. rotate, scale and translate build an
 * operation in the shared static tempMatrix and premultiply it onto this matrix, so each newer
 * operation is applied to points after the earlier ones. Both static scratch matrices are shared
 * by every instance.
 */
package com.t3.t3opengl;

public class Matrix3 {
	/**
	 * 临时结果
	 */
	static Matrix3 tempResult = new Matrix3();
	
	/**
	 * 临时矩阵
	 */
	static Matrix3 tempMatrix = new Matrix3();
	
	/**
	 * 矩阵
	 */
	float[][] values = new float[3][3];
	
	/**
	 * 临时向量
	 */
	Vec2 tempVector = null;
	
	/**
	 * Starts as all zeros, not identity, so setIdentity must be called before composing
	 * operations, or every product stays zero.
	 */
	public Matrix3(){
		clear();
		tempVector = new Vec2();
	}	
	
	/**
	 * 矩阵复制
	 * @param source 源矩阵
	 * @param target 目标矩阵
	 */
	public static void copy(Matrix3 source, Matrix3 target){
		for (int i = 0; i < 3; ++i){
			System.arraycopy(source.values[i], 0, target.values[i], 0, 3);
		}
	}
	
	public void setIdentity() {
		for (int i = 0; i < 3; i++) {
			values[i][0] = 0.0f;
			values[i][1] = 0.0f;
			values[i][2] = 0.0f;
		}

		values[0][0] = 1.0f;
		values[1][1] = 1.0f;
		values[2][2] = 1.0f;
	}
	
	/**
	 * 顺时针旋转
	 * @param degAngle 角度
	 */
	public void rotate(float degAngle){
		// At 90 degrees cos is 0 and sin is 1, so (1,0) maps to (0,1), which is a clockwise turn
		// when y grows downward.
		tempMatrix.clear();
		tempMatrix.values[0][0] = (float)Math.cos(0.017453292f * degAngle);
		tempMatrix.values[1][1] = (float)Math.cos(0.017453292f * degAngle);
		tempMatrix.values[2][2] = 1.0f;
		tempMatrix.values[0][1] = -1.0f * (float)Math.sin(0.017453292f * degAngle);
		tempMatrix.values[1][0] = (float)Math.sin(0.017453292f * degAngle);
		tempMatrix.values[2][2] = 1.0f;
		multiply(tempMatrix, this, this);
	}
	
	/**
	 * 缩放
	 * @param scaleX x
	 * @param scaleY y
	 */
	public void scale(float scaleX, float scaleY){
		tempMatrix.clear();
		tempMatrix.values[0][0] = scaleX;
		tempMatrix.values[1][1] = scaleY;
		tempMatrix.values[2][2] = 1.0f;
		multiply(tempMatrix, this, this);
	}

	/**
	 * 矩阵相乘
	 * @param left 左矩阵
	 * @param right 右矩阵
	 * @param result 结果
	 */
	public void multiply(Matrix3 left, Matrix3 right, Matrix3 result){
		// The product goes to tempResult first, so result may be the same object as left or right,
		// as the callers pass this for both.
		tempResult.clear();		
		for (int i = 0; i < 3; ++i){
			for (int j = 0; j < 3; ++j){
				for (int k = 0; k < 3; ++k){
					tempResult.values[i][j] += left.values[i][k] * right.values[k][j];
				}
			}
		}		
		copy(tempResult, result);
	}
	
	/**
	 * Uses m rather than this; buffering in tempVector lets result be the same object as v.
	 */
	public void transformPoint(Matrix3 m, Vec2 v, Vec2 result) {
		tempVector.x = m.values[0][0] * v.x + m.values[0][1] * v.y + m.values[0][2] * 1;
		tempVector.y = m.values[1][0] * v.x + m.values[1][1] * v.y + m.values[1][2] * 1;
		result.x = tempVector.x;
		result.y = tempVector.y;
	}

	/**
	 * 置零
	 */
	void clear() {
		for (int i = 0; i < 3; ++i) {
			values[i][0] = 0.0f;
			values[i][1] = 0.0f;
			values[i][2] = 0.0f;
		}
	}

	/**
	 * 平移
	 * @param distX x
	 * @param distY y
	 */
	public void translate(float distX, float distY) {
		tempMatrix.clear();
		tempMatrix.values[0][0] = 1.0f;
		tempMatrix.values[1][1] = 1.0f;
		tempMatrix.values[2][2] = 1.0f;
		// The offset sits in the third column: translate(5,2) on identity moves (1,1) to (6,3).
		tempMatrix.values[0][2] = distX;
		tempMatrix.values[1][2] = distY;
		multiply(tempMatrix, this, this);
	}
}
